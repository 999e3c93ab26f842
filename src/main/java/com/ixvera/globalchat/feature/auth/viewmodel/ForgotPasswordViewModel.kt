/*
 * Holds the forgot-password screen's state as one immutable value in a StateFlow and lets the
 * screen drive it through input setters and two actions. Each setter replaces a field and clears
 * that field's error. sendVerificationCode checks the account and blocks repeat sends, then
 * collects the repository's SMS or email flow and starts a 60-second countdown when it succeeds.
 * resetPassword checks the inputs in a fixed order and stops at the first failure, then builds a
 * phone or email request and collects the result. Toast-style messages, both errors and successes,
 * go through errorMessage plus an incrementing errorTrigger, and the language setting is read once
 * at startup and written back by setLanguage.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import localization.StringResources
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.LocaleHelper
import validation.ValidationUtils
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.ForgetPasswordRequest
import com.ixvera.globalchat.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 忘记密码页 ViewModel
 * 支持手机号和邮箱两种重置方式：
 * - 验证码验证 + 新密码设置 + 重置密码
 * - 倒计时管理防重发
 */
@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authRepository: AuthRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    /**
     * Every change goes through update with copy, so each mutation swaps in a whole new state
     * value.
     */
    private val _uiState = MutableStateFlow(ForgotPasswordUiState())
    val uiState: StateFlow<ForgotPasswordUiState> = _uiState.asStateFlow()

    /**
     * Holds only the countdown coroutine, so a restart can cancel the old loop and onCleared can
     * stop it.
     */
    private var countdownJob: Job? = null

    init {
        // 加载最近保存的语言设置
        viewModelScope.launch {
            // first() takes one value and stops collecting, so later preference changes do not
            // reach the state this way; setLanguage updates both places itself.
            val savedLanguage = preferencesManager.flagsFlow.first()
            _uiState.update { it.copy(currentLanguage = savedLanguage) }
        }
    }

    /**
     * 更新验证码
     */
    fun updateCode(code: String) {
        // Clearing the matching error on each edit makes a stale message vanish as soon as the
        // user types; the other setters below follow the same pattern.
        _uiState.update { it.copy(code = code, codeError = null) }
    }

    /**
     * 更新新密码
     */
    fun updateNewPassword(password: String) {
        _uiState.update { it.copy(newPassword = password, newPasswordError = null) }
    }

    /**
     * 更新确认密码
     */
    fun updateConfirmPassword(password: String) {
        _uiState.update { it.copy(confirmPassword = password, confirmPasswordError = null) }
    }

    /**
     * 更新账号（手机号/邮箱）
     */
    fun updateAccount(account: String) {
        _uiState.update { it.copy(account = account, accountError = null) }
    }

    /**
     * 更新区号（仅手机号）
     */
    fun updateAreaCode(areaCode: String) {
        // No error is cleared here because the state has no area-code error field.
        _uiState.update { it.copy(areaCode = areaCode) }
    }

    /**
     * 切换账号类型（手机号/邮箱）
     */
    fun setAccountType(accountType: String) {
        // Any value other than "phone" selects email reset; switching does not clear the account
        // or its error.
        _uiState.update { it.copy(isPhoneReset = accountType == "phone") }
    }

    /**
     * 发送验证码
     * 如果正在发送中或倒计时中，则不执行
     */
    fun sendVerificationCode() {
        // This snapshot is also used inside the coroutine, so the account, area code and language
        // are fixed as of the tap.
        val currentState = _uiState.value

        // 验证账号
        if (currentState.account.isEmpty()) {
            val error = if (currentState.isPhoneReset) {
                StringResources.getLocalizedString(context, R.string.login_error_phone_empty, currentState.currentLanguage)
            } else {
                StringResources.getLocalizedString(context, R.string.login_error_email_empty_input, currentState.currentLanguage)
            }
            _uiState.update { it.copy(accountError = error) }
            return
        }

        // 防重发：正在发送或倒计时中
        if (currentState.isSendingCode || currentState.countdown > 0) {
            return
        }

        viewModelScope.launch {
            // Both branches pass the same purpose string, "forget"; only the phone path sends the
            // area code.
            val flow = if (currentState.isPhoneReset) {
                authRepository.sendSmsCode(currentState.account, currentState.areaCode, "forget")
            } else {
                authRepository.sendEmailCode(currentState.account, "forget")
            }

            flow.collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isSendingCode = true) }
                    }
                    is Resource.Success -> {
                        // countdown is set to 60 before startCountdown so its loop condition holds
                        // on entry: 60 ticks of about one second bring it to 0.
                        _uiState.update {
                            it.copy(
                                isSendingCode = false,
                                countdown = 60
                            )
                        }
                        // 显示成功消息
                        showError(StringResources.getLocalizedString(context, R.string.login_code_sent, currentState.currentLanguage))
                        // 启动倒计时
                        startCountdown()
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(isSendingCode = false)
                        }
                        // The server's exception message wins; the localized fallback is used only
                        // when that message is null.
                        showError(result.exception.message ?: StringResources.getLocalizedString(context, R.string.login_error_send_code_failed, currentState.currentLanguage))
                    }
                }
            }
        }
    }

    /**
     * 启动倒计时
     */
    private fun startCountdown() {
        // Cancelling first keeps two loops from decrementing at once, which would finish the
        // countdown in about half the time.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // Each pass reads the live state, and the delay comes before the decrement, so 60
            // stays shown for the first second.
            while (_uiState.value.countdown > 0) {
                delay(1000)
                _uiState.update { it.copy(countdown = it.countdown - 1) }
            }
        }
    }

    /**
     * 重置密码
     * 校验所有输入后提交
     */
    fun resetPassword() {
        // The error-clearing update below does not change this snapshot, so every check reads the
        // inputs as they were at the call.
        val currentState = _uiState.value

        // 清除之前的错误
        _uiState.update {
            it.copy(
                accountError = null,
                codeError = null,
                newPasswordError = null,
                confirmPasswordError = null
            )
        }

        // 校验账号
        if (currentState.account.isEmpty()) {
            val error = if (currentState.isPhoneReset) {
                StringResources.getLocalizedString(context, R.string.login_error_phone_empty, currentState.currentLanguage)
            } else {
                StringResources.getLocalizedString(context, R.string.login_error_email_empty_input, currentState.currentLanguage)
            }
            _uiState.update { it.copy(accountError = error) }
            return
        }

        // 校验验证码
        if (currentState.code.isEmpty()) {
            _uiState.update {
                it.copy(codeError = StringResources.getLocalizedString(context, R.string.login_error_code_empty, currentState.currentLanguage))
            }
            return
        }

        // 校验新密码
        if (currentState.newPassword.isEmpty()) {
            _uiState.update {
                it.copy(newPasswordError = StringResources.getLocalizedString(context, R.string.login_error_password_empty, currentState.currentLanguage))
            }
            return
        }

        // checkPassword returns null for an acceptable password; each non-null strength stops the
        // submit with its own message.
        when (ValidationUtils.checkPassword(currentState.newPassword)) {
            ValidationUtils.PasswordStrength.TOO_SHORT -> {
                _uiState.update {
                    it.copy(newPasswordError = StringResources.getLocalizedString(context, R.string.login_error_password_short, currentState.currentLanguage))
                }
                return
            }
            ValidationUtils.PasswordStrength.TOO_LONG -> {
                _uiState.update {
                    it.copy(newPasswordError = StringResources.getLocalizedString(context, R.string.login_error_password_long, currentState.currentLanguage))
                }
                return
            }
            ValidationUtils.PasswordStrength.INVALID_FORMAT -> {
                _uiState.update {
                    it.copy(newPasswordError = StringResources.getLocalizedString(context, R.string.login_error_password_format, currentState.currentLanguage))
                }
                return
            }
            null -> { /* valid */ }
        }

        // 校验确认密码
        if (currentState.confirmPassword.isEmpty()) {
            _uiState.update {
                it.copy(confirmPasswordError = StringResources.getLocalizedString(context, R.string.login_error_password_empty, currentState.currentLanguage))
            }
            return
        }

        // The comparison is an exact, case-sensitive string match.
        if (currentState.newPassword != currentState.confirmPassword) {
            _uiState.update {
                it.copy(confirmPasswordError = StringResources.getLocalizedString(context, R.string.login_error_password_not_match, currentState.currentLanguage))
            }
            return
        }

        // 发送重置密码请求
        viewModelScope.launch {
            // Only the phone request carries the area code; both carry the account, new password
            // and code in the order each factory takes them.
            val request = if (currentState.isPhoneReset) {
                ForgetPasswordRequest.createPhoneReset(
                    currentState.account,
                    currentState.areaCode,
                    currentState.newPassword,
                    currentState.code
                )
            } else {
                ForgetPasswordRequest.createEmailReset(
                    currentState.account,
                    currentState.newPassword,
                    currentState.code
                )
            }

            // isLoading is true only between Loading and a terminal result. resetSuccess is set
            // only on Success and is never reset by this class.
            authRepository.forgetPassword(request).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(isLoading = false, resetSuccess = true)
                        }
                        showError(StringResources.getLocalizedString(context, R.string.login_reset_password_success, currentState.currentLanguage))
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                        showError(result.exception.message ?: StringResources.getLocalizedString(context, R.string.login_error_reset_password_failed, currentState.currentLanguage))
                    }
                }
            }
        }
    }

    /**
     * 清除错误信息
     */
    fun clearError() {
        // errorTrigger is left unchanged, so clearing does not look like a new message to an
        // observer.
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * This also shows success messages, such as code sent and reset done. The trigger grows on
     * each call, so two identical messages in a row (trigger 1, then 2) still count as distinct
     * events.
     */
    private fun showError(message: String) {
        _uiState.update {
            it.copy(
                errorMessage = message,
                errorTrigger = it.errorTrigger + 1
            )
        }
    }

    /**
     * 设置语言并保存
     */
    fun setLanguage(languageType: Int) {
        // The value is saved first, then put into state, then applied to the app locale through
        // the application context.
        viewModelScope.launch {
            preferencesManager.setIntPreference(languageType)
            _uiState.update { it.copy(currentLanguage = languageType) }
            LocaleHelper.applyLanguage(context, languageType)
        }
    }

    /**
     * Stops the countdown loop when the ViewModel is cleared, so no further ticks update the
     * discarded state.
     */
    override fun onCleared() {
        super.onCleared()
        // 释放倒计时资源
        countdownJob?.cancel()
    }
}
