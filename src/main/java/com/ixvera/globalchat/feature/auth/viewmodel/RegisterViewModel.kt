/*
 * Holds the registration screen's state in one StateFlow and changes it only through copy-based
 * updates, so observers always see a whole, consistent snapshot. The UI pushes field edits in
 * through the update methods, and those edits also clear that field's stale error.
 * sendVerificationCode and register each check a snapshot of the state, then collect a repository
 * flow and map its Loading, Success and ErrorResult emissions onto state flags. After a code is
 * sent, a second coroutine counts down, and sendVerificationCode refuses to run again until the
 * count reaches zero. Messages are localized with the language stored in the state, which is first
 * read from preferences at startup.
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
import com.ixvera.globalchat.data.model.RegisterRequest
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
 * 注册页面ViewModel
 * 管理注册页面的状态和逻辑
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val authRepository: AuthRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    /**
     * Single mutable source of truth. Every writer goes through update with copy, so concurrent
     * coroutines such as the countdown and the send-code collector each apply their change to the
     * latest value instead of overwriting each other.
     */
    private val _uiState = MutableStateFlow(RegisterUiState())
    val uiState: StateFlow<RegisterUiState> = _uiState.asStateFlow()

    /**
     * Keeps the running countdown so that starting again or clearing the ViewModel can cancel it.
     */
    private var countdownJob: Job? = null

    init {
        // 初始化时读取已保存的语言设置
        viewModelScope.launch {
            // first() reads only the current stored value and then stops, so later preference
            // changes are not observed here; setLanguage updates the state itself. Until this
            // finishes, currentLanguage keeps the value RegisterUiState starts with.
            val savedLanguage = preferencesManager.flagsFlow.first()
            _uiState.update { it.copy(currentLanguage = savedLanguage) }
        }
    }

    /**
     * 设置账号类型
     */
    fun setAccountType(accountType: String) {
        // Any value other than "phone" selects email registration; for example "email" and "" both
        // give false.
        _uiState.update { it.copy(isPhoneRegister = accountType == "phone") }
    }

    /**
     * 切换语言
     * 保存语言设置，并通过 LocaleHelper 应用
     */
    fun setLanguage(languageType: Int) {
        viewModelScope.launch {
            // The choice is persisted before the state and the locale change, so it is already
            // stored when the new locale is applied.
            preferencesManager.setIntPreference(languageType)
            _uiState.update { it.copy(currentLanguage = languageType) }
            LocaleHelper.applyLanguage(context, languageType)
        }
    }

    /**
     * 更新账号输入
     */
    fun updateAccount(account: String) {
        // The account error is dropped on every edit, so a stale validation message disappears as
        // soon as the user types.
        _uiState.update {
            it.copy(
                account = account,
                accountError = null
            )
        }
    }

    /**
     * 更新区号
     */
    fun updateAreaCode(areaCode: String) {
        _uiState.update { it.copy(areaCode = areaCode) }
    }

    /**
     * 更新密码输入
     */
    fun updatePassword(password: String) {
        _uiState.update {
            it.copy(
                password = password,
                passwordError = null
            )
        }
    }

    /**
     * 更新验证码输入
     */
    fun updateCode(code: String) {
        _uiState.update {
            it.copy(
                code = code,
                codeError = null
            )
        }
    }

    /**
     * 更新邀请码输入
     */
    fun updateInviteCode(inviteCode: String) {
        _uiState.update { it.copy(inviteCode = inviteCode) }
    }

    /**
     * 设置协议同意状态
     */
    fun updateAgreeProtocol(agreed: Boolean) {
        _uiState.update { it.copy(agreedProtocol = agreed) }
    }

    /**
     * 清除错误状态
     */
    fun clearError() {
        // Only the message is cleared; errorTrigger keeps its count, so the next showError still
        // produces a new value.
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * 显示错误消息
     */
    private fun showError(message: String) {
        // StateFlow skips values equal to the current one, so the counter makes a repeated
        // identical message a distinct state. For example, a second "code sent" notice moves the
        // trigger from 1 to 2 and is shown again. This path also carries non-error notices.
        _uiState.update { 
            it.copy(
                errorMessage = message,
                errorTrigger = it.errorTrigger + 1
            )
        }
    }

    /**
     * 发送验证码
     */
    fun sendVerificationCode() {
        // Snapshot taken once: the account, area code and language sent below come from this read,
        // even if the user edits fields while the request runs.
        val currentState = _uiState.value

        // 验证账号不为空
        if (currentState.account.isEmpty()) {
            val errorMsg = if (currentState.isPhoneRegister) {
                StringResources.getLocalizedString(context, R.string.login_error_phone_empty, currentState.currentLanguage)
            } else {
                StringResources.getLocalizedString(context, R.string.login_error_email_empty_input, currentState.currentLanguage)
            }
            _uiState.update { it.copy(accountError = errorMsg) }
            return
        }

        // 防止重复发送
        if (currentState.isSendingCode || currentState.countdown > 0) {
            return
        }

        // 发送验证码
        viewModelScope.launch {
            val codeFlow = if (currentState.isPhoneRegister) {
                authRepository.sendSmsCode(
                    mobile = currentState.account,
                    areaCode = currentState.areaCode,
                    event = "register"
                )
            } else {
                authRepository.sendEmailCode(
                    email = currentState.account,
                    event = "register"
                )
            }

            // collect suspends until the repository flow completes, and each emission becomes one
            // state transition.
            codeFlow.collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isSendingCode = true) }
                    }
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                isSendingCode = false,
                                countdown = 60
                            )
                        }
                        // 显示发送成功消息
                        showError(StringResources.getLocalizedString(context, R.string.login_code_sent, currentState.currentLanguage))
                        // 开始倒计时
                        startCountdown()
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update { it.copy(isSendingCode = false) }
                        // The exception's own message is preferred; the localized fallback is used
                        // only when that message is null.
                        val errorMessage = resource.exception.message ?: 
                            StringResources.getLocalizedString(context, R.string.login_error_send_code_failed, currentState.currentLanguage)
                        showError(errorMessage)
                    }
                }
            }
        }
    }

    /**
     * 注册
     */
    fun register() {
        // Validation reads this snapshot, which was taken before the error fields are reset below.
        val currentState = _uiState.value

        // 清除之前的错误
        _uiState.update { 
            it.copy(
                accountError = null,
                codeError = null,
                passwordError = null
            )
        }

        // 验证账号
        if (currentState.account.isEmpty()) {
            val errorMsg = if (currentState.isPhoneRegister) {
                StringResources.getLocalizedString(context, R.string.login_error_phone_empty, currentState.currentLanguage)
            } else {
                StringResources.getLocalizedString(context, R.string.login_error_email_empty_input, currentState.currentLanguage)
            }
            _uiState.update { it.copy(accountError = errorMsg) }
            return
        }

        // 验证验证码
        if (currentState.code.isEmpty()) {
            _uiState.update { 
                it.copy(codeError = StringResources.getLocalizedString(context, R.string.login_error_code_empty, currentState.currentLanguage))
            }
            return
        }

        // 验证密码
        if (currentState.password.isEmpty()) {
            _uiState.update { 
                it.copy(passwordError = StringResources.getLocalizedString(context, R.string.login_error_password_empty, currentState.currentLanguage))
            }
            return
        }

        // 验证密码格式
        when (ValidationUtils.checkPassword(currentState.password)) {
            ValidationUtils.PasswordStrength.TOO_SHORT -> {
                _uiState.update { 
                    it.copy(passwordError = StringResources.getLocalizedString(context, R.string.login_error_password_short, currentState.currentLanguage))
                }
                return
            }
            ValidationUtils.PasswordStrength.TOO_LONG -> {
                _uiState.update { 
                    it.copy(passwordError = StringResources.getLocalizedString(context, R.string.login_error_password_long, currentState.currentLanguage))
                }
                return
            }
            ValidationUtils.PasswordStrength.INVALID_FORMAT -> {
                _uiState.update { 
                    it.copy(passwordError = StringResources.getLocalizedString(context, R.string.login_error_password_format, currentState.currentLanguage))
                }
                return
            }
            null -> { /* 密码格式正确 */ }
        }

        // 验证协议
        if (!currentState.agreedProtocol) {
            // Protocol consent has no field of its own, so it is reported through the general
            // message channel.
            showError(StringResources.getLocalizedString(context, R.string.login_agree_agreement, currentState.currentLanguage))
            return
        }

        // 执行注册
        viewModelScope.launch {
            val request = if (currentState.isPhoneRegister) {
                RegisterRequest.createPhoneRegister(
                    mobile = currentState.account,
                    areaCode = currentState.areaCode,
                    password = currentState.password,
                    captcha = currentState.code,
                    invitationCode = currentState.inviteCode.takeIf { it.isNotEmpty() }
                )
            } else {
                RegisterRequest.createEmailRegister(
                    email = currentState.account,
                    password = currentState.password,
                    captcha = currentState.code,
                    invitationCode = currentState.inviteCode.takeIf { it.isNotEmpty() }
                )
            }

            // Loading sets isLoading, which stays true until Success or ErrorResult arrives.
            authRepository.register(request).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is Resource.Success -> {
                        // 检查是否需要完善个人信息
                        val needsProfileSetup = resource.data.userInfo?.infoStep == 0
                        
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                registerSuccess = true,
                                needImproveProfile = needsProfileSetup
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // isLoading is reset before the message is shown, so the screen is no
                        // longer busy when the error appears.
                        _uiState.update { it.copy(isLoading = false) }
                        val errorMessage = resource.exception.message ?:
                            StringResources.getLocalizedString(context, R.string.login_error_register_failed, currentState.currentLanguage)
                        showError(errorMessage)
                    }
                }
            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        // 取消之前的倒计时 Job
        countdownJob?.cancel()

        // The loop reads the live state on every pass and stops once countdown reaches 0.
        // Cancelling the previous job above prevents two loops from decrementing at double speed.
        countdownJob = viewModelScope.launch {
            while (_uiState.value.countdown > 0) {
                // The delay comes before each decrement, so the first visible drop happens one
                // second after the start.
                delay(1000)
                _uiState.update {
                    it.copy(countdown = it.countdown - 1)
                }
            }
        }
    }

    /**
     * 清理资源
     */
    override fun onCleared() {
        super.onCleared()
        // Stops the countdown job when the ViewModel is cleared.
        countdownJob?.cancel()
    }
}
