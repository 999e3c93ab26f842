/*
 * Holds the UI state for a teen-mode agreement screen and fills it with HTML loaded from the
 * settings repository. Construction starts copying the language index from preferences into the
 * state, while content is fetched only when a caller invokes loadAgreement. That call sets
 * isLoading, then maps each Resource emission to content, an error message or a loading flag. The
 * stored language index picks the localized fallback message when a failure has no exception
 * message.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import android.content.Context
import localization.StringResources
import app.result.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TeenModeAgreementViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {
    
    /**
     * Mutable only inside this class; the screen observes the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(TeenModeAgreementUiState())
    val uiState: StateFlow<TeenModeAgreementUiState> = _uiState.asStateFlow()
    
    init {
        observeLanguageChange()
    }
    
    /**
     * 监听语言变化，更新当前语言
     */
    private fun observeLanguageChange() {
        viewModelScope.launch {
            // Runs for the lifetime of viewModelScope, so every later index emission also
            // refreshes currentLanguage.
            preferencesManager.flagsFlow.collect { languageIndex ->
                _uiState.update { it.copy(currentLanguage = languageIndex) }
            }
        }
    }
    
    /**
     * Each call launches a new collector, so repeated calls run side by side and all of them write
     * to the same state.
     */
    fun loadAgreement() {
        viewModelScope.launch {
            // Clears any earlier error so a retry does not show a stale message while loading.
            _uiState.update { it.copy(isLoading = true, error = null) }
            
            // The "teenagers" key selects which agreement the repository returns.
            settingsRepository.getAgreement("teenagers").collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                htmlContent = result.data,
                                error = null
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // Read before the update so the fallback message uses the language index
                        // stored at failure time.
                        val currentState = _uiState.value
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = result.exception.message ?: StringResources.getLocalizedString(context, R.string.teenmode_agreement_load_failed, currentState.currentLanguage)
                            )
                        }
                    }
                    is Resource.Loading -> {
                        // Keeps the spinner on for intermediate Loading emissions without touching
                        // content or error.
                        _uiState.update { it.copy(isLoading = true) }
                    }
                }
            }
        }
    }
}
