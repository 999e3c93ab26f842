/*
 * Holds the help-center screen state in one StateFlow, filling it with the first page of help
 * records on creation and appending further pages on request. The constructor starts two
 * coroutines: one follows the language flags, and one loads the first page. Both load paths
 * collect the repository flow and turn Loading, Success and ErrorResult into new copies of the
 * state. loadHelpList restarts at page 1 and replaces the list, while loadMoreHelpList uses
 * currentPage and hasMore to fetch the next page and append it.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Help Center ViewModel
 * Manages help list with pagination
 */
@HiltViewModel
class HelpCenterViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Every update writes a copy of the current value, so fields a step does not name keep their
     * values.
     */
    private val _uiState = MutableStateFlow(HelpCenterUiState())
    val uiState: StateFlow<HelpCenterUiState> = _uiState.asStateFlow()

    /**
     * Sent with every request; a page that returns fewer records than this ends pagination.
     */
    private val pageSize = 20

    /**
     * Both calls only launch coroutines, so construction returns before any language or help data
     * arrives.
     */
    init {
        loadLanguage()
        loadHelpList()
    }

    private fun loadLanguage() {
        viewModelScope.launch {
            // This collection keeps running in viewModelScope while the flow emits, and each
            // emission replaces currentLanguage.
            preferencesManager.flagsFlow.collect { flags ->
                _uiState.value = _uiState.value.copy(currentLanguage = flags)
            }
        }
    }

    fun clearErrorMessage() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    /**
     * Load help list (initial load)
     */
    fun loadHelpList() {
        viewModelScope.launch {
            // Resetting currentPage to 1 here means a later loadMoreHelpList counts from the first
            // page again.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                currentPage = 1,
                errorMessage = null
            )

            settingsRepository.getHelpList(
                pageNum = 1,
                pageSize = pageSize
            ).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Success replaces the list; for example, 20 records with pageSize 20 set
                        // hasMore true, while 13 set it false.
                        val records = resource.data.records
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            helpList = records,
                            hasMore = records.size >= pageSize,
                            currentPage = 1
                        )
                    }
                    is Resource.ErrorResult -> {
                        // Uses the exception message when present, or else the localized
                        // load-failed text in the language last collected.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = resource.exception.message
                                ?: StringResources.getString(context, R.string.help_center_load_failed, _uiState.value.currentLanguage)
                        )
                    }
                    is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }
                }
            }
        }
    }

    /**
     * Load more help items (pagination)
     */
    fun loadMoreHelpList() {
        // Returns early while a page load is marked in progress or after a short page has set
        // hasMore false.
        if (_uiState.value.isLoadingMore || !_uiState.value.hasMore) {
            return
        }

        viewModelScope.launch {
            // The next page comes from the stored page number, so a currentPage of 2 requests page
            // 3.
            val nextPage = _uiState.value.currentPage + 1
            _uiState.value = _uiState.value.copy(
                isLoadingMore = true,
                errorMessage = null
            )

            settingsRepository.getHelpList(
                pageNum = nextPage,
                pageSize = pageSize
            ).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Appends to a copy rather than the shown list; for example, 20 existing
                        // plus 7 new records give 27 and hasMore false.
                        val currentList = _uiState.value.helpList.toMutableList()
                        currentList.addAll(resource.data.records)

                        _uiState.value = _uiState.value.copy(
                            isLoadingMore = false,
                            helpList = currentList,
                            hasMore = resource.data.records.size >= pageSize,
                            currentPage = nextPage
                        )
                    }
                    is Resource.ErrorResult -> {
                        // currentPage is left unchanged on failure, so the next call asks for the
                        // same page again.
                        _uiState.value = _uiState.value.copy(
                            isLoadingMore = false,
                            errorMessage = resource.exception.message
                                ?: StringResources.getString(context, R.string.help_center_load_failed, _uiState.value.currentLanguage)
                        )
                    }
                    is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoadingMore = true)
                    }
                }
            }
        }
    }
}
