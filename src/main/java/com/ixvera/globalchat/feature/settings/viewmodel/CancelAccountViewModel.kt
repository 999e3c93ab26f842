/*
 * Runs the account-cancellation screen. One immutable UI state is exposed as a StateFlow. On
 * creation it starts collecting the language flag and loads both the current cancel record and the
 * list of reasons. User edits update that state and clear old messages. submit checks that a
 * reason is chosen, then sends the record and turns Loading, Success and error results into
 * isSubmitting, status and a message. Each load and submit runs in its own viewModelScope
 * coroutine, so results can arrive in any order, and every write goes through update.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import android.content.Context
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
import localization.StringResources
import app.result.Resource

@HiltViewModel
class CancelAccountViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Only this class writes the state; screens read the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(CancelAccountUiState())
    val uiState: StateFlow<CancelAccountUiState> = _uiState.asStateFlow()

    init {
        observeLanguage()
        refresh()
    }

    private fun observeLanguage() {
        viewModelScope.launch {
            // Keeps currentLanguage current so later localized messages use the chosen language;
            // the collection lasts as long as the ViewModel.
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
    }

    /**
     * Each call launches new collectors and does not cancel ones already running.
     */
    fun refresh() {
        loadStatus()
        loadReasons()
    }

    fun selectReason(id: String) {
        _uiState.update { it.copy(selectedReasonId = id, error = null) }
    }

    fun onDescChange(value: String) {
        _uiState.update { it.copy(cancelDesc = value, error = null, success = null) }
    }

    /**
     * Status 0 and an empty rejectReason bring the form back, while the chosen reason and
     * description stay as they were.
     */
    fun resetForReapply() {
        _uiState.update {
            it.copy(
                status = 0,
                rejectReason = "",
                error = null,
                success = null
            )
        }
    }

    fun submit() {
        // The snapshot is taken once, so cancelDesc and the message language come from the moment
        // of the tap, even if they change during the request.
        val state = _uiState.value
        val reasonId = state.selectedReasonId
        // A null or empty reason stops here with a localized error, and no request is sent.
        if (reasonId.isNullOrEmpty()) {
            _uiState.update {
                it.copy(
                    error = StringResources.getString(
                        context,
                        R.string.settings_cancel_account_reason_required,
                        state.currentLanguage
                    )
                )
            }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isSubmitting = true, error = null, success = null) }
            // Loading keeps isSubmitting true; Success sets status to 1 so the screen can show the
            // submitted state.
            settingsRepository.addCancelRecord(cancelid = reasonId, cancelContext = state.cancelDesc).collect { result ->
                when (result) {
                    is Resource.Success -> _uiState.update {
                        it.copy(
                            status = 1,
                            isSubmitting = false,
                            error = null,
                            success = StringResources.getString(
                                context,
                                R.string.settings_cancel_account_submit_success,
                                state.currentLanguage
                            )
                        )
                    }
                    is Resource.ErrorResult -> _uiState.update {
                        // The exception's own message is used first; the generic localized text is
                        // used only when that message is null.
                        it.copy(
                            isSubmitting = false,
                            error = result.exception.message
                                ?: StringResources.getString(
                                    context,
                                    R.string.settings_operation_failed,
                                    state.currentLanguage
                                )
                        )
                    }
                    is Resource.Loading -> _uiState.update { it.copy(isSubmitting = true) }
                }
            }
        }
    }

    private fun loadReasons() {
        viewModelScope.launch {
            // An error shows its message but keeps any reasons loaded earlier; Loading changes
            // nothing.
            settingsRepository.getCancelReasons().collect { result ->
                when (result) {
                    is Resource.Success -> _uiState.update { current ->
                        current.copy(reasons = result.data)
                    }
                    is Resource.ErrorResult -> _uiState.update { current ->
                        current.copy(error = result.exception.message)
                    }
                    is Resource.Loading -> Unit
                }
            }
        }
    }

    private fun loadStatus() {
        viewModelScope.launch {
            // Clearing messages at the start means a refresh also hides an earlier submit success;
            // a null cancel content becomes an empty string.
            _uiState.update { it.copy(isLoading = true, error = null, success = null) }
            settingsRepository.getCancelRecord().collect { result ->
                when (result) {
                    is Resource.Success -> _uiState.update { current ->
                        current.copy(
                            isLoading = false,
                            status = result.data.status,
                            cancelContentHtml = result.data.cancelAccountContent.orEmpty(),
                            error = null
                        )
                    }
                    is Resource.ErrorResult -> _uiState.update { current ->
                        current.copy(isLoading = false, error = result.exception.message)
                    }
                    is Resource.Loading -> _uiState.update { it.copy(isLoading = true) }
                }
            }
        }
    }
}
