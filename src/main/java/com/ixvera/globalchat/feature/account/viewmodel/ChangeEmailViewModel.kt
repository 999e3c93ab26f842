/*
 * Drives a change-email screen. Text input updates a single ChangeEmailUiState flow.
 * sendVerificationCode validates the email and requests a code through AuthRepository, and submit
 * validates both fields before calling AccountRepository.changeEmail. Each repository call returns
 * a flow of Resource values, and its Loading, Success and ErrorResult cases set loading flags, a
 * resend countdown, success or an error message. Error texts use the currentLanguage held in
 * state, which a collector started at construction keeps in step with
 * PreferencesManager.flagsFlow.
 */
package com.ixvera.globalchat.feature.account.viewmodel

import android.content.Context
import localization.StringResources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import validation.ValidationUtils
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AccountRepository
import com.ixvera.globalchat.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: AccountRepository,
    private val authRepository: AuthRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    /**
     * Only this class can change the state; the UI sees the read-only uiState view, and every
     * change goes through update.
     */
    private val _uiState = MutableStateFlow(ChangeEmailUiState())
    val uiState: StateFlow<ChangeEmailUiState> = _uiState.asStateFlow()

    init {
        observeLanguageChange()
    }

    // 监听语言变化
    private fun observeLanguageChange() {
        // The collector runs for the life of viewModelScope, so currentLanguage follows every
        // later emission, not just the first.
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
    }

    private fun startCountdown() {
        viewModelScope.launch {
            // The loop reads the live state on each pass, so starting from 60 it sleeps and
            // decrements 60 times and stops once countdown reaches 0.
            while (_uiState.value.countdown > 0) {
                delay(1000)
                _uiState.update { it.copy(countdown = it.countdown - 1) }
            }
        }
    }

    /**
     * Editing the email clears the earlier email error so it does not linger on changed input.
     */
    fun onEmailChange(email: String) {
        _uiState.update {
            it.copy(email = email, emailError = null)
        }
    }

    fun onVerificationCodeChange(code: String) {
        _uiState.update {
            it.copy(verificationCode = code, codeError = null)
        }
    }

    fun sendVerificationCode() {
        // The email and language are taken from this snapshot, so the values sent and used for
        // messages are those at call time, even if the user keeps typing.
        val currentState = _uiState.value
        
        // 验证邮箱不能为空
        if (currentState.email.isBlank()) {
            _uiState.update {
                it.copy(
                    emailError = StringResources.getString(context, R.string.error_please_enter_email, currentState.currentLanguage)
                )
            }
            return
        }

        // 验证邮箱格式
        if (currentState.email.isBlank() || !ValidationUtils.emailPattern.matcher(currentState.email).matches()) {
            _uiState.update {
                it.copy(
                    emailError = StringResources.getString(context, R.string.error_email_format_invalid, currentState.currentLanguage)
                )
            }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isSendingCode = true) }
            authRepository.sendEmailCode(currentState.email, "5").collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isSendingCode = true) }
                    }
                    is Resource.Success -> {
                        // Success ends the sending state and sets the countdown to 60 before the
                        // ticker starts.
                        _uiState.update { it.copy(isSendingCode = false, countdown = 60) }
                        startCountdown()
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(
                                isSendingCode = false,
                                error = resource.exception.message 
                                    ?: StringResources.getString(context, R.string.error_send_code_failed, currentState.currentLanguage)
                            )
                        }
                    }
                }
            }
        }
    }

    fun submit() {
        val currentState = _uiState.value
        // The email checks record their error without returning, so the verification code is still
        // checked in the same call.
        var isValid = true

        // 验证邮箱不能为空
        if (currentState.email.isBlank()) {
            _uiState.update {
                it.copy(emailError = StringResources.getString(context, R.string.error_please_enter_email, currentState.currentLanguage))
            }
            isValid = false
        } else if (!ValidationUtils.emailPattern.matcher(currentState.email).matches()) {
            // 验证邮箱格式
            _uiState.update {
                it.copy(emailError = StringResources.getString(context, R.string.error_email_format_invalid, currentState.currentLanguage))
            }
            isValid = false
        }

        // 验证验证码不能为空
        if (currentState.verificationCode.isBlank()) {
            _uiState.update {
                it.copy(codeError = StringResources.getString(context, R.string.error_please_enter_code, currentState.currentLanguage))
            }
            // This returns before the isValid check, but any email error set above is already in
            // state, so both fields can show errors at once.
            return
        }

        // This is reached only with a non-blank code, and it stops here when either email check
        // failed.
        if (!isValid) return

        viewModelScope.launch {
            // Clearing any previous error at the start of a new attempt keeps an old message from
            // showing during loading.
            _uiState.update { it.copy(isLoading = true, error = null) }
            repository.changeEmail(currentState.email, currentState.verificationCode).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is Resource.Success -> {
                        _uiState.update {
                            // isSuccess stays true until resetSuccessState is called, so the UI
                            // can react to it once and then clear it.
                            it.copy(isLoading = false, isSuccess = true, error = null)
                        }
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = resource.exception.message
                                    ?: StringResources.getString(context, R.string.error_change_failed, currentState.currentLanguage)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only isSuccess is cleared; the entered email, the code and the countdown are kept.
     */
    fun resetSuccessState() {
        _uiState.update { it.copy(isSuccess = false) }
    }
}
