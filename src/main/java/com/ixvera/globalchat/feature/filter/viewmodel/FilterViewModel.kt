/*
 * Keeps the filter screen's state in one StateFlow. On creation it loads the stored options and
 * the language value. User actions replace parts of the options through atomic, copy-based
 * updates. Nothing is persisted until applyFilter saves the current options and hands them to a
 * callback.
 */
package com.ixvera.globalchat.feature.filter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.DistanceFilter
import com.ixvera.globalchat.data.model.FilterOptions
import com.ixvera.globalchat.data.model.GenderFilter
import com.ixvera.globalchat.data.model.MoreFilter
import com.ixvera.globalchat.data.model.PurposeFilter
import com.ixvera.globalchat.data.repository.FilterRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FilterViewModel @Inject constructor(
    private val preferencesManager: PreferencesManager,
    private val filterRepository: FilterRepository
) : ViewModel() {

    /**
     * Only this class writes the state; the UI reads it through uiState.
     */
    private val _uiState = MutableStateFlow(FilterUiState())
    val uiState: StateFlow<FilterUiState> = _uiState.asStateFlow()

    /**
     * Both loads run as separate coroutines and may finish in either order, so each uses update to
     * change only its own field.
     */
    init {
        loadLanguageType()
        loadFilterOptions()
    }

    private fun loadFilterOptions() {
        // This replaces the whole options object, so any selections made before the repository
        // returns are overwritten.
        viewModelScope.launch {
            val options = filterRepository.getFilterOptions()
            _uiState.update { it.copy(filterOptions = options) }
        }
    }
    private fun loadLanguageType() {
        viewModelScope.launch {
            // Only the first emitted value is taken; later emissions are not reflected here.
            val language = preferencesManager.flagsFlow.first()
            _uiState.update { it.copy(currentLanguage = language) }
        }
    }

    /**
     * The options are read when the coroutine starts, saved, and then passed as the same snapshot
     * to onComplete. If saving throws, onComplete is not called.
     */
    fun applyFilter(onComplete: (FilterOptions) -> Unit) {
        viewModelScope.launch {
            val currentOptions = _uiState.value.filterOptions
            filterRepository.saveFilterOptions(currentOptions)
            onComplete(currentOptions)
        }
    }

    fun toggleMoreFilter(filter: MoreFilter) {
        // It edits a mutable copy, so the previous state's set is left unchanged.
        _uiState.update { currentState ->
            val currentMoreFilters = currentState.filterOptions.moreFilters.toMutableSet()
            // Toggling A on {A, B} gives {B}, and toggling C gives {A, B, C}.
            if (currentMoreFilters.contains(filter)) {
                currentMoreFilters.remove(filter)
            } else {
                currentMoreFilters.add(filter)
            }
            currentState.copy(
                filterOptions = currentState.filterOptions.copy(
                    moreFilters = currentMoreFilters
                )
            )
        }
    }

    /**
     * The flag is flipped inside one atomic update, so two quick calls return it to its starting
     * value.
     */
    fun toggleOnlineOnly() {
        _uiState.update { currentState ->
            currentState.copy(
                filterOptions = currentState.filterOptions.copy(
                    onlineOnly = !currentState.filterOptions.onlineOnly
                )
            )
        }
    }

    fun toggleVerifiedOnly() {
        _uiState.update { currentState ->
            currentState.copy(
                filterOptions = currentState.filterOptions.copy(
                    verifiedOnly = !currentState.filterOptions.verifiedOnly
                )
            )
        }
    }

    /**
     * Values are stored as passed: (18, 30) gives ageMin 18 and ageMax 30.
     */
    fun updateAgeRange(ageRange: Pair<Int, Int>) {
        _uiState.update { currentState ->
            currentState.copy(
                filterOptions = currentState.filterOptions.copy(
                    ageMin = ageRange.first,
                    ageMax = ageRange.second
                )
            )
        }
    }

    /**
     * This replaces only the distance and keeps every other option as it was.
     */
    fun updateDistanceFilter(distance: DistanceFilter) {
        _uiState.update { currentState ->
            currentState.copy(
                filterOptions = currentState.filterOptions.copy(distance = distance)
            )
        }
    }

    fun updateGenderFilter(gender: GenderFilter) {
        _uiState.update { currentState ->
            currentState.copy(filterOptions = currentState.filterOptions.copy(gender = gender))
        }
    }

    fun updatePurposeFilter(purpose: PurposeFilter) {
        _uiState.update { currentState ->
            currentState.copy(filterOptions = currentState.filterOptions.copy(purpose = purpose))
        }
    }
}
