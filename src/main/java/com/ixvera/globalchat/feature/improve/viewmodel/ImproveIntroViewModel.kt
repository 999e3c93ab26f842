/*
 * Holds the state of a screen where the user types an optional introduction and then submits or
 * skips it. Text edits go into one StateFlow, validateAndSubmit rejects over-long text, and
 * submitData sends the trimmed, non-blank text through AuthRepository. The Resource stream from
 * AuthRepository is turned into loading, success or error fields. The language read at startup
 * picks the localized error strings.
 */
package com.ixvera.globalchat.feature.improve.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.StringResources
import app.result.Resource

@HiltViewModel
class ImproveIntroViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Single source of UI state; every method changes it through update, which applies copy
     * against the current value.
     */
    private val _uiState = MutableStateFlow(ImproveIntroUiState())
    val uiState: StateFlow<ImproveIntroUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Only the first emission is read, so later language changes never reach the state;
            // until this runs, currentLanguage keeps its default of 0.
            val lang = preferencesManager.flagsFlow.first()
            _uiState.update { it.copy(currentLanguage = lang) }
        }
    }

    fun updateIntroduction(text: String) {
        _uiState.update { it.copy(introduction = text) }
    }

    fun validateAndSubmit() {
        val state = _uiState.value
        // only an overly long introduction is rejected
        if (state.introduction.isNotBlank() && state.introduction.length > 100) {
            _uiState.update {
                it.copy(
                    errorMessage = StringResources.getLocalizedString(
                        context,
                        R.string.improve_intro_error_too_long,
                        it.currentLanguage
                    )
                )
            }
            // Returning here keeps submitData from running while the error is shown.
            return
        }
        submitData()
    }

    /**
     * Marks the step done without calling the repository or setting the guide step.
     */
    fun skip() {
        _uiState.update { it.copy(submitSuccess = true) }
    }

    private fun submitData() {
        val state = _uiState.value
        val introduction = state.introduction.trim()
        // introduction is optional — if blank, just advance to next step
        if (introduction.isBlank()) {
            _uiState.update { it.copy(submitSuccess = true) }
            return
        }
        viewModelScope.launch {
            // Loading is set before collecting, so the Loading branch has nothing to change.
            _uiState.update { it.copy(isLoading = true) }

            authRepository.updateIntroduction(introduction).collect { resource ->
                when (resource) {
                    is Resource.Loading -> { /* already set */ }
                    is Resource.Success -> {
                        // The guide step is stored before submitSuccess is set to true.
                        preferencesManager.setGuideStep(7)
                        _uiState.update {
                            it.copy(isLoading = false, submitSuccess = true)
                        }
                    }
                    is Resource.ErrorResult -> {
                        // The exception's own message is shown when present; the localized
                        // upload-failure string is used only when that message is null.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = resource.exception.message
                                    ?: StringResources.getLocalizedString(
                                        context,
                                        R.string.improve_voice_upload_failed,
                                        it.currentLanguage
                                    )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets only errorMessage; submitSuccess and isLoading are left unchanged.
     */
    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }
}
