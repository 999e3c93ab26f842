/*
 * Drives a phone-binding screen: it keeps one BindPhoneUiState in a StateFlow, changes it through
 * field updaters, and runs two network flows in viewModelScope. sendVerificationCode checks the
 * phone, requests an SMS code, and on success stores the tempToken passed in, shows the code input
 * and starts a 60-tick countdown that blocks resending. submitBindPhone needs that stored
 * tempToken plus phone and code, calls bindMobile, saves the user id and token, then logs into IM
 * before setting bindSuccess. Errors and success messages come with timestamp triggers, and the
 * clear methods reset them.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.BindMobileRequest
import com.ixvera.globalchat.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import localization.StringResources
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.result.Resource
import validation.ValidationUtils

/**
 * 绑定手机号 ViewModel
 *
 * 负责处理绑定手机号业务逻辑：
 * - 发送验证码请求
 * - 绑定手机号请求（调用 bindMobile 接口）
 * - 表单验证和错误处理
 */
@HiltViewModel
class BindPhoneViewModel @Inject constructor(
    @ApplicationContext private val context: android.content.Context,
    private val authRepository: AuthRepository,
    private val preferencesManager: PreferencesManager,
    private val imManager: IMManager,
) : ViewModel() {

    companion object {
        private const val TAG = "BindPhoneViewModel"
        /**
         * Number of one-second ticks in startCountdown, so the resend lock lasts about 60 seconds.
         */
        private const val COUNTDOWN_TIME = 60
    }

    /**
     * Every change goes through update, which applies its lambda to the latest value atomically,
     * so the coroutines and UI calls do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(BindPhoneUiState())
    val uiState: StateFlow<BindPhoneUiState> = _uiState.asStateFlow()

    /**
     * Kept so startCountdown can cancel an earlier countdown and onCleared can stop the current
     * one.
     */
    private var countdownJob: Job? = null

    init {
        // 读取已保存的语言设置
        viewModelScope.launch {
            // first() reads the saved language once. Later changes to the preference are not
            // reflected in this state.
            val language = preferencesManager.flagsFlow.first()
            // Until this runs, messages resolve with whatever currentLanguage the initial
            // BindPhoneUiState holds.
            _uiState.update { it.copy(currentLanguage = language) }
        }
    }

    /**
     * 更新手机号
     */
    fun updatePhoneNumber(phone: String) {
        // Editing the phone clears phoneError, so a stale validation message disappears as the
        // user types.
        _uiState.update { it.copy(phoneNumber = phone, phoneError = null) }
    }

    /**
     * 更新区号
     */
    fun updateAreaCode(areaCode: String) {
        _uiState.update { it.copy(selectedAreaCode = areaCode) }
    }

    /**
     * 更新验证码
     */
    fun updateVerificationCode(code: String) {
        // Editing the code clears codeError in the same way.
        _uiState.update { it.copy(verificationCode = code, codeError = null) }
    }

    /**
     * 发送验证码
     *
     * @param context Context 用于获取国际化字符串
     */
    fun sendVerificationCode(context: android.content.Context, tempToken: String) {
        // The snapshot is read once, so the coroutine below uses the area code and language as
        // they were at call time, even if they change while the request runs.
        val currentState = _uiState.value
        val phone = currentState.phoneNumber.trim()

        // 验证手机号格式
        if (phone.isBlank() || !ValidationUtils.PHONE_REGEX.matcher(phone).matches()) {
            // A blank phone or one that fails PHONE_REGEX sets a field error and returns before
            // any request or loading flag.
            _uiState.update {
                it.copy(
                    phoneError = StringResources.getString(
                        context,
                        R.string.login_error_phone_invalid,
                        currentState.currentLanguage
                    )
                )
            }
            return
        }

        // 倒计时中，不允许再次发送
        if (currentState.isCountingDown) {
            // While a countdown runs, the call returns with no message, so taps during the lock
            // send nothing.
            return
        }

        viewModelScope.launch {
            // Loading is set before collecting, so the UI shows it even if the flow never emits
            // Resource.Loading.
            _uiState.update { it.copy(isLoading = true) }

            try {
                // Each emission of the returned flow is mapped to state until the flow completes.
                authRepository.sendSmsCode(
                    mobile = phone,
                    areaCode = currentState.selectedAreaCode,
                    event = "bindingPhone"
                ).collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            Logger.d(TAG, "Verification code sent successfully")
                            // The tempToken given by the caller is stored only here, and
                            // submitBindPhone later needs it. A fresh successTrigger timestamp
                            // makes the new state differ from the old one even when the message
                            // text repeats, so a StateFlow collector sees it.
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    showCodeInput = true,
                                    successMessage = StringResources.getString(
                                        context,
                                        R.string.login_code_sent,
                                        currentState.currentLanguage
                                    ),
                                    successTrigger = System.currentTimeMillis(),
                                    tempToken = tempToken,
                                )
                            }
                            // The countdown starts only after a successful send, so after a
                            // failure the user can retry at once.
                            startCountdown()
                        }

                        is Resource.ErrorResult -> {
                            // The exception's message is preferred, and the localized send-failed
                            // string is used only when there is no exception or it has no message.
                            val errorMessage = resource.exception?.message
                                ?: StringResources.getString(
                                    context,
                                    R.string.login_error_send_code_failed,
                                    currentState.currentLanguage
                                )
                            Logger.e(TAG, "Send code error: $errorMessage")
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    errorMessage = errorMessage,
                                    errorTrigger = System.currentTimeMillis()
                                )
                            }
                        }

                        is Resource.Loading -> {
                            _uiState.update { it.copy(isLoading = true) }
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown while collecting end loading and show the generic localized
                // send-failed message instead of the exception text.
                Logger.e(TAG, "Send code exception: ${e.message}", e)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = StringResources.getString(
                            context,
                            R.string.login_error_send_code_failed,
                            currentState.currentLanguage
                        ),
                        errorTrigger = System.currentTimeMillis()
                    )
                }
            }
        }
    }

    /**
     * 提交绑定手机号（调用 bindMobile 接口）
     *
     * @param context Context 用于获取国际化字符串
     */
    fun submitBindPhone(context: android.content.Context) {
        // The tempToken comes from state that sendVerificationCode set, so binding needs a
        // successful code send in this ViewModel first.
        val currentState = _uiState.value
        val phone = currentState.phoneNumber.trim()
        val code = currentState.verificationCode.trim()
        val tempToken = currentState.tempToken

        // 验证手机号格式
        if (phone.isBlank() || !ValidationUtils.PHONE_REGEX.matcher(phone).matches()) {
            _uiState.update {
                it.copy(
                    phoneError = StringResources.getString(
                        context,
                        R.string.login_error_phone_invalid,
                        currentState.currentLanguage
                    )
                )
            }
            return
        }

        // 验证验证码
        if (code.isEmpty()) {
            // The code is only checked for being non-empty after trim; its length and format are
            // left to the server.
            _uiState.update {
                it.copy(
                    codeError = StringResources.getString(
                        context,
                        R.string.login_error_code_empty,
                        currentState.currentLanguage
                    )
                )
            }
            return
        }

        // 验证临时 token
        if (tempToken.isEmpty()) {
            // An empty token is reported as a general error through errorMessage and errorTrigger,
            // not as a field error, and no request is made.
            _uiState.update {
                it.copy(
                    errorMessage = StringResources.getString(
                        context,
                        R.string.login_error_operation_failed,
                        currentState.currentLanguage
                    ),
                    errorTrigger = System.currentTimeMillis()
                )
            }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            try {
                // The request is built from the snapshot values, with the trimmed phone and code.
                authRepository.bindMobile(
                    BindMobileRequest(
                        phone = phone,
                        areaCode = currentState.selectedAreaCode,
                        tempToken = tempToken,
                        captcha = code
                    )
                ).collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            Logger.d(TAG, "Bind phone successfully")
                            val loginData = resource.data

                            // 保存用户信息
                            loginData.userInfo?.let { userInfo ->
                                preferencesManager.setUserIdPreference(userInfo.id ?: "")
                                // The id and token are saved only when userInfo is present, and a
                                // null id is stored as an empty string.
                                preferencesManager.setTokenPreference(loginData.token)
                                Logger.d(TAG, "Saved user info: userId=${userInfo.id}")
                            }

                            // 登录 IM
                            val userId = loginData.userInfo?.id ?: ""
                            // Missing user info or usersig becomes an empty string, so login2 is
                            // still called with whatever is available.
                            val usersig = loginData.userInfo?.usersig ?: ""
                            // The IM result is awaited before the state update, and a failed IM
                            // login is only logged: bindSuccess still becomes true.
                            val imResult = imManager.login2(userId, usersig)
                            if (imResult.isSuccess) {
                                Logger.i(TAG, "IM login success")
                            } else {
                                Logger.e(TAG, "IM login failed: ${imResult.exceptionOrNull()?.message}")
                            }

                            // loginResponse carries the full bind response to the UI along with
                            // the success flag.
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    bindSuccess = true,
                                    loginResponse = loginData
                                )
                            }
                        }

                        is Resource.ErrorResult -> {
                            // As with sending, the exception's message wins, and bind_phone_failed
                            // is the localized fallback.
                            val errorMessage = resource.exception?.message
                                ?: StringResources.getString(
                                    context,
                                    R.string.bind_phone_failed,
                                    currentState.currentLanguage
                                )
                            Logger.e(TAG, "Bind phone error: $errorMessage")
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    errorMessage = errorMessage,
                                    errorTrigger = System.currentTimeMillis()
                                )
                            }
                        }

                        is Resource.Loading -> {
                            _uiState.update { it.copy(isLoading = true) }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception during the bind flow, including ones from saving preferences or IM
                // login, ends loading with the generic bind-failed message.
                Logger.e(TAG, "Bind phone exception: ${e.message}", e)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = StringResources.getString(
                            context,
                            R.string.bind_phone_failed,
                            currentState.currentLanguage
                        ),
                        errorTrigger = System.currentTimeMillis()
                    )
                }
            }
        }
    }

    /**
     * 启动验证码倒计时
     */
    private fun startCountdown() {
        // Cancelling first means only one countdown ticks at a time, so two decrements never
        // overlap.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // Setting countdown and the flag together before the first delay locks resending right
            // away.
            _uiState.update { it.copy(countdown = COUNTDOWN_TIME, isCountingDown = true) }
            // Each of the 60 ticks waits 1000 ms and then subtracts one. After tick 59 countdown
            // is 1 and still counting; tick 60 brings it to 0, which sets isCountingDown to false.
            repeat(COUNTDOWN_TIME) {
                delay(1000)
                _uiState.update {
                    // The decrement reads the current value inside update instead of a captured
                    // local, so it always starts from the latest state.
                    val newCountdown = it.countdown - 1
                    it.copy(
                        countdown = newCountdown,
                        isCountingDown = newCountdown > 0
                    )
                }
            }
        }
    }

    /**
     * 清除错误状态
     */
    fun clearError() {
        // The trigger goes back to 0L, so the next error's nonzero timestamp marks a new event.
        _uiState.update { it.copy(errorMessage = null, errorTrigger = 0L) }
    }

    /**
     * 清除成功状态
     */
    fun clearSuccess() {
        // The success message and trigger are reset the same way as errors.
        _uiState.update { it.copy(successMessage = null, successTrigger = 0L) }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so no further ticks update the state after the ViewModel is cleared.
        countdownJob?.cancel()
    }
}
