/*
 * Runs the change-password form as an Android view model, exposing one read-only state flow that
 * the UI observes. Each field edit stores the new text and clears that field's error. submit
 * validates a snapshot of the form and writes a localized message for every failing field; only
 * when none fail does it call the account repository and fold each emitted result into the state.
 * The message language comes from a preferences flow collected from construction onward. isSuccess
 * stays set until resetSuccessState clears it.
 */
package com.ixvera.globalchat.feature.account.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AccountRepository
import com.ixvera.globalchat.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.localizedString
import app.result.Resource
import validation.ValidationUtils

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: AccountRepository,
    private val authRepository: AuthRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    /**
     * Mutable backing state; only this class writes it, and the UI sees it through uiState.
     */
    private val _uiState = MutableStateFlow(ChangePasswordUiState())
    val uiState: StateFlow<ChangePasswordUiState> = _uiState.asStateFlow()

    init {
        observeLanguageChange()
    }
    
    private fun observeLanguageChange() {
        viewModelScope.launch {
            // Collected for the life of viewModelScope. Each emission becomes currentLanguage,
            // which submit reads when it builds messages; messages already shown keep their old
            // language.
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
    }

    fun onOldPasswordChange(password: String) {
        // Clearing the error here removes a stale message as soon as the user edits the field.
        _uiState.update { it.copy(oldPassword = password, oldPasswordError = null) }
    }

    fun onNewPasswordChange(password: String) {
        _uiState.update { it.copy(newPassword = password, newPasswordError = null) }
    }

    fun onConfirmPasswordChange(password: String) {
        _uiState.update { it.copy(confirmPassword = password, confirmPasswordError = null) }
    }

    fun submit() {
        // Validation and the repository call both use this snapshot, so edits made while the
        // request runs do not change what is sent.
        val currentState = _uiState.value
        // Every check runs even after one fails, so all invalid fields get their messages in a
        // single pass.
        var hasError = false

        // Validate old password
        if (currentState.oldPassword.isBlank()) {
            _uiState.update { 
                it.copy(oldPasswordError = localizedString(context, R.string.error_please_enter_old_password, currentState.currentLanguage))
            }
            hasError = true
        }

        // Validate new password
        if (currentState.newPassword.isBlank()) {
            _uiState.update { 
                it.copy(newPasswordError = localizedString(context, R.string.error_please_enter_new_password, currentState.currentLanguage))
            }
            hasError = true
        } else {
            // A null result means the password passed; the when below has no else branch, so it
            // compiles only while its three branches cover every PasswordStrength value.
            val passwordError = ValidationUtils.checkPassword(currentState.newPassword)
            if (passwordError != null) {
                val errorMessage = when (passwordError) {
                    ValidationUtils.PasswordStrength.TOO_SHORT -> 
                        localizedString(context, R.string.error_password_too_short, currentState.currentLanguage)
                    ValidationUtils.PasswordStrength.TOO_LONG -> 
                        localizedString(context, R.string.error_password_too_long, currentState.currentLanguage)
                    ValidationUtils.PasswordStrength.INVALID_FORMAT -> 
                        localizedString(context, R.string.error_password_invalid_format, currentState.currentLanguage)
                }
                _uiState.update { it.copy(newPasswordError = errorMessage) }
                hasError = true
            }
        }

        // Validate confirm password
        if (currentState.confirmPassword.isBlank()) {
            _uiState.update { 
                it.copy(confirmPasswordError = localizedString(context, R.string.error_please_enter_confirm_password, currentState.currentLanguage))
            }
            hasError = true
        } else if (currentState.newPassword != currentState.confirmPassword) {
            _uiState.update { 
                it.copy(confirmPasswordError = localizedString(context, R.string.error_password_not_match, currentState.currentLanguage))
            }
            hasError = true
        }

        if (hasError) {
            return
        }

        // The repository is reached only when all three fields passed validation.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // The repository returns a flow, and each emitted Resource is mapped onto the state
            // until the flow completes.
            repository.changePassword(
                oldPwd = currentState.oldPassword,
                newPwd = currentState.newPassword,
                confirmNewPwd = currentState.confirmPassword,
                type = 1
            ).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Keep loading state
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is Resource.Success -> {
                        // Logout after successful password change
                        viewModelScope.launch {
                            // Logout runs in its own coroutine, so isSuccess is set right away
                            // without waiting for logout to finish.
                            authRepository.logout()
                        }
                        _uiState.update { it.copy(isLoading = false, isSuccess = true, error = null) }
                    }
                    is Resource.ErrorResult -> {
                        // The exception's own message is preferred; the localized generic text is
                        // used only when that message is null.
                        val errorMessage = result.exception.message 
                            ?: localizedString(context, R.string.error_change_failed, currentState.currentLanguage)
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = errorMessage
                            )
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Without this call, isSuccess stays true after a successful change.
     */
    fun resetSuccessState() {
        _uiState.update { it.copy(isSuccess = false) }
    }
}
