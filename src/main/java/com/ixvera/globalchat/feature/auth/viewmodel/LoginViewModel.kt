package com.ixvera.globalchat.feature.auth.viewmodel

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.LocaleHelper
import validation.ValidationUtils
import validation.ValidationUtils.PasswordStrength
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.LoginResponse
import com.ixvera.globalchat.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref
import localization.getLocalizedString

/**
 * Login ViewModel
 * Supports switching verify mode (verification code or password) and two login types (phone/email)
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val authRepository: AuthRepository,
    internal val preferencesManager: PreferencesManager,
    internal val imManager: IMManager,
    private val googleLoginProvider: GoogleLoginProvider,
    private val weChatLoginProvider: WeChatLoginProvider,
    private val alipayLoginProvider: AlipayLoginProvider,
    internal val aliyunOneClickLoginProvider: AliyunOneClickLoginProvider
) : ViewModel() {

    companion object {
        private const val TAG = "LoginViewModel"
        /**
         * If the IM connection is not up within this many milliseconds after a login call,
         * waitForIMLogin reports the login as failed. For example, 10_000L is 10 seconds.
         */
        private const val IM_LOGIN_TIMEOUT = 10_000L   // 10 seconds IM login timeout
    }

    internal val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    init {
        // Collect language preference and read initial value on startup
        viewModelScope.launch {
            // This collect never completes on its own, which is why it has its own launch. A
            // single coroutine would never reach the privacy listener below.
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
        // Listen to privacy policy agreement status
        viewModelScope.launch {
            // The policy counts as agreed only when the stored flag is true. A missing key means
            // not agreed, and agreePrivacyPolicy writes true.
            with(preferencesManager) { context.dataStore }.data
                .map { preferences -> preferences[PreferencesManager.PreferenceKeys.privacyPolicyAgreedKey] == true }
                .collect { agreed ->
                    _uiState.update { it.copy(privacyPolicyAgreed = agreed) }
                }
        }
    }

    /**
     * Google login
     */
    fun onGoogleLoginClick(context: Context) {
        viewModelScope.launch {
            // isLoading is set before the protocol check. A rejection goes through showError,
            // which sets it back to false.
            _uiState.update { it.copy(isLoading = true) }

            // Check if user has agreed to privacy policy
            val currentState = _uiState.value
            // agreedProtocol is the on-screen checkbox state and is separate from the persisted
            // privacyPolicyAgreed.
            if (!currentState.agreedProtocol) {
                showError(context.getLocalizedString(R.string.login_agree_agreement, currentState.currentLanguage))
                return@launch
            }

            // Initialize IM SDK if not already initialized (after user agreed to protocol)
            if (!imManager.sdkInitializedFlow.value) {
                Logger.i(TAG, "Initializing IM SDK after user agreed to protocol")
                try {
                    // An SDK init failure is only logged, and the social sign-in still goes ahead.
                    imManager.initSdk()
                    Logger.i(TAG, "IM SDK initialized successfully")
                } catch (e: Exception) {
                    Logger.e(TAG, "Failed to initialize IM SDK", e)
                    // Continue with login even if IM SDK initialization fails
                }
            }

            // The result arrives through these callbacks, not as a return value, and each callback
            // clears or continues the loading state.
            googleLoginProvider.signIn(
                context = context,
                onSuccess = { loginResponse, idToken ->
                    handleGoogleLoginSuccess(loginResponse, idToken)
                },
                onError = { errorMessage ->
                    handleGoogleLoginError(errorMessage)
                }
            )
        }
    }

    /**
     * 微信授权登录
     */
    fun onWeChatLoginClick(context: Context) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // Check if user has agreed to privacy policy
            val currentState = _uiState.value
            if (!currentState.agreedProtocol) {
                showError(context.getLocalizedString(R.string.login_agree_agreement, currentState.currentLanguage))
                return@launch
            }

            // Initialize IM SDK if not already initialized (after user agreed to protocol)
            if (!imManager.sdkInitializedFlow.value) {
                Logger.i(TAG, "Initializing IM SDK after user agreed to protocol")
                try {
                    imManager.initSdk()
                    Logger.i(TAG, "IM SDK initialized successfully")
                } catch (e: Exception) {
                    Logger.e(TAG, "Failed to initialize IM SDK", e)
                    // Continue with login even if IM SDK initialization fails
                }
            }

            weChatLoginProvider.signIn(
                context = context,
                onSuccess = { loginResponse ->
                    handleWeChatLoginSuccess(loginResponse)
                },
                onError = { errorMessage ->
                    handleWeChatLoginError(errorMessage)
                }
            )
        }
    }

    /**
     * The third-party logins this build offers on the login screen.
     */
    fun getSupportedLoginTypes(): List<SocialLoginType> = SocialLoginType.values().toList()

    /**
     * Starts the login of the tapped third-party button.
     */
    fun handleLoginAction(type: SocialLoginType, context: Context) {
        when (type) {
            SocialLoginType.WECHAT -> onWeChatLoginClick(context)
            SocialLoginType.ALIPAY -> onAlipayLoginClick(context)
        }
    }

    /**
     * 支付宝授权登录
     */
    fun onAlipayLoginClick(context: Context) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // Check if user has agreed to privacy policy
            val currentState = _uiState.value
            if (!currentState.agreedProtocol) {
                showError(context.getLocalizedString(R.string.login_agree_agreement, currentState.currentLanguage))
                return@launch
            }

            // Initialize IM SDK if not already initialized (after user agreed to protocol)
            if (!imManager.sdkInitializedFlow.value) {
                Logger.i(TAG, "Initializing IM SDK after user agreed to protocol")
                try {
                    imManager.initSdk()
                    Logger.i(TAG, "IM SDK initialized successfully")
                } catch (e: Exception) {
                    Logger.e(TAG, "Failed to initialize IM SDK", e)
                    // Continue with login even if IM SDK initialization fails
                }
            }

            alipayLoginProvider.signIn(
                context = context,
                onSuccess = { loginResponse ->
                    handleAlipayLoginSuccess(loginResponse)
                },
                onError = { errorMessage ->
                    handleAlipayLoginError(errorMessage)
                }
            )
        }
    }

    /**
     * 处理 Google 授权登录成功
     * @param loginResponse 授权登录返回的数据
     * @param idToken Google ID Token，用于调用 user/unified 查询账号绑定情况
     */
    private fun handleGoogleLoginSuccess(loginResponse: LoginResponse, idToken: String) {
        viewModelScope.launch {
            try {
                // 先调用 checkVersionForBindPhone 判断是否需要检查绑定手机号
                // version_index 使用当前版本号 210
                val currentVersion = "210"
                // This defaults to false, so a failed version check (see VersionCheckCollector) lets the login
                // complete without the bind-phone step.
                var mustBindPhone = false

                Logger.d(TAG, "Checking version for bind phone requirement, versionCode: $currentVersion")

                // 不显示加载指示器（避免显示 loading 状态）
                val needCheckBindPhone = Ref.ObjectRef<Boolean>().apply { element = mustBindPhone }
                authRepository.checkVersionForBindPhone(
                    version = currentVersion,
                    type = 1
                ).collect(VersionCheckCollector(needCheckBindPhone))
                mustBindPhone = needCheckBindPhone.element

                if (!mustBindPhone) {
                    Logger.d(TAG, "No need to check bind phone, completing login")
                    completeGoogleLogin(loginResponse)
                    return@launch
                }

                Logger.d(TAG, "Need to check bind phone, calling user/unified with idToken")
                // UnifiedLoginCollector clears this when the account still needs a phone bound.
                val shouldContinueLogin = Ref.ObjectRef<Boolean>().apply { element = true }
                authRepository.unifiedLogin(
                    platform = 5,
                    code = idToken,
                ).collect(UnifiedLoginCollector(this@LoginViewModel, shouldContinueLogin))
                val canCompleteLogin = shouldContinueLogin.element
                if (canCompleteLogin) completeGoogleLogin(loginResponse)
            } catch (e: Exception) {
                Logger.e(TAG, "Error handling Google login success: ${e.message}", e)
                // Any exception in the bind check ends the flow with the generic operation-failed
                // message and clears isLoading.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = context.getLocalizedString(R.string.login_error_operation_failed, it.currentLanguage),
                        errorTrigger = System.currentTimeMillis()
                    )
                }
            }
        }
    }

    /**
     * 完成 Google 授权登录
     * @param loginResponse 授权登录返回的数据
     */
    private fun completeGoogleLogin(loginResponse: LoginResponse) {
        viewModelScope.launch {
            finishGoogleLogin(loginResponse)
        }
    }

    /**
     * 处理 WeChat 授权登录成功
     * @param loginResponse 授权登录返回的数据
     */
    private fun handleWeChatLoginSuccess(loginResponse: LoginResponse) {
        viewModelScope.launch {
            runWeChatLoginSuccess(loginResponse)
        }
    }

    /**
     * 处理微信授权登录错误
     * @param errorMessage 错误信息
     */
    private fun handleWeChatLoginError(errorMessage: String) {
        // A fresh errorTimestamp makes the new state unequal to the old one. Without it, StateFlow
        // would drop a repeat of the same error message and the UI would not show it again.
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = errorMessage,
                errorTrigger = System.currentTimeMillis()
            )
        }
        Logger.e(TAG, "WeChat login error: $errorMessage")
    }

    /**
     * 处理 Alipay 授权登录成功
     * @param loginResponse 授权登录返回的数据
     */
    private fun handleAlipayLoginSuccess(loginResponse: LoginResponse) {
        viewModelScope.launch {
            finishAlipayLogin(loginResponse)
        }
    }

    /**
     * 处理 Alipay 授权登录错误
     * @param errorMessage 错误信息
     */
    private fun handleAlipayLoginError(errorMessage: String) {
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = errorMessage,
                errorTrigger = System.currentTimeMillis()
            )
        }
        Logger.e(TAG, "Alipay login error: $errorMessage")
    }

    /**
     * 处理 Google 授权登录错误
     * @param errorMessage 错误信息
     */
    private fun handleGoogleLoginError(errorMessage: String) {
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = errorMessage,
                errorTrigger = System.currentTimeMillis()
            )
        }
        Logger.e(TAG, "Google login error: $errorMessage")
    }

    /**
     * 初始化并显示阿里云一键登录
     * 仅当用户同意隐私协议后调用
     */
    fun initAndShowOneClickLogin(activity: Activity) {
        viewModelScope.launch {
            // oneClickLoginInit receives this ViewModel and the activity to show the authorization
            // page on.
            initAndShowOneClickLoginFlow(activity)
        }
    }

    /**
     * This is internal so the one-click flow can hand back a successful response from outside this
     * class.
     */
    internal fun handleOneClickLoginSuccess(loginResponse: LoginResponse) {
        viewModelScope.launch {
            runOneClickLoginSuccess(loginResponse)
        }
    }

    /**
     * Set language
     * @param languageType Language type
     */
    fun setLanguage(languageType: Int) {
        viewModelScope.launch {
            // Save language preference
            preferencesManager.setIntPreference(languageType)

            // Update state to trigger UI recomposition
            _uiState.update {
                it.copy(currentLanguage = languageType)
            }

            // The locale is applied after the state update, using the application context.
            LocaleHelper.applyLanguage(context, languageType)
        }
    }

    /**
     * Switch login type (Phone/Email)
     * @param type Login type
     */
    fun switchLoginType(type: LoginType) {
        // Password, code and field errors are wiped, but selectedAccount and emailAccount are
        // stored separately. Each login type therefore keeps its own typed account.
        _uiState.update {
            it.copy(
                loginType = type,
                password = "",
                code = "",
                accountError = null,
                passwordError = null,
                codeError = null
                // Email verification doesn't need area code, phone verification keeps original area code value
            )
        }
    }

    /**
     * Switch verify mode (Verification code/Password)
     * @param mode Verify mode
     */
    fun switchVerifyMode(mode: VerifyMode) {
        // The account and its error are kept, and only the secret fields are cleared.
        _uiState.update {
            it.copy(
                verifyMode = mode,
                code = "",
                password = "",
                passwordError = null,
                codeError = null
            )
        }
    }

    /**
     * Set privacy policy agreement to true (independent persistence)
     */
    fun agreePrivacyPolicy(activity: Activity? = null) {
        viewModelScope.launch {
            // After this write, the collector in init also sets privacyPolicyAgreed to true.
            with(preferencesManager) { context.dataStore }.edit { preferences ->
                preferences[PreferencesManager.PreferenceKeys.privacyPolicyAgreedKey] = true
            }
            _uiState.update { state ->
                // 隐私政策同意后，关闭弹窗
                state.copy(showPrivacyDialog = false)
            }
            // 如果是阿里云登录，同意隐私政策后初始化并显示阿里云一键登录页面
            if (activity != null) {
                // The one-click flow starts only after the agreement has been written.
                initAndShowOneClickLogin(activity)
            }
        }
    }

    /**
     * Check privacy policy agreement: show the popup if not agreed, otherwise init one-click login
     */
    fun checkPrivacyAndInitOneClickLogin(activity: Activity? = null) {
        viewModelScope.launch {
            // first() reads one snapshot of the stored value and does not keep listening.
            val hasAgreed = with(preferencesManager) { context.dataStore }.data
                .map { preferences -> preferences[PreferencesManager.PreferenceKeys.privacyPolicyAgreedKey] == true }
                .first()
            if (!hasAgreed) {
                _uiState.update { state ->
                    // 隐私政策未协议，显示弹窗
                    state.copy(showPrivacyDialog = true)
                }
            } else if (hasAgreed) {
                // 已同意隐私政策，初始化阿里云一键登录
                if (activity != null) {
                    // 初始化SDK并显示授权页面
                    initAndShowOneClickLogin(activity)
                }
            }
        }
    }

    /**
     * Show privacy policy popup if the policy has not been agreed yet
     */
    fun checkAndShowPrivacyDialog() {
        viewModelScope.launch {
            val hasAgreed = with(preferencesManager) { context.dataStore }.data
                .map { preferences -> preferences[PreferencesManager.PreferenceKeys.privacyPolicyAgreedKey] == true }
                .first()
            if (!hasAgreed) {
                _uiState.update { state ->
                    state.copy(showPrivacyDialog = true)
                }
            }
        }
    }

    /**
     * Hide privacy policy popup
     */
    fun hidePrivacyDialog() {
        _uiState.update { state ->
            state.copy(showPrivacyDialog = false)
        }
    }

    /**
     * Set privacy policy disagree status (temporary, not persisted)
     */
    fun disagreePrivacyPolicy() {
        // This is only a UI flag. Nothing is written to storage, so the choice is lost when the
        // ViewModel is recreated.
        _uiState.update { state ->
            state.copy(
                shouldExitApp = true
            )
        }
    }

    /**
     * Update area code
     * @param areaCode Area code
     */
    fun updateAreaCode(areaCode: String) {
        _uiState.update { it.copy(areaCode = areaCode) }
    }

    /**
     * 更新账号
     * @param account 账号（手机号或邮箱）
     */
    fun updateAccount(account: String) {
        // The account is written to the field for the current login type, so switching type does
        // not lose the other value.
        _uiState.update { uiState ->
            when (uiState.loginType) {
                LoginType.PHONE -> uiState.copy(phoneNumber = account, accountError = null)
                LoginType.EMAIL -> uiState.copy(emailAddress = account, accountError = null)
            }
        }
    }

    /**
     * 更新验证码
     * @param code 验证码
     */
    fun updateCode(code: String) {
        _uiState.update { it.copy(code = code, codeError = null) }
    }

    /**
     * 更新密码
     * @param password 密码
     */
    fun updatePassword(password: String) {
        _uiState.update { it.copy(password = password, passwordError = null) }
    }

    /**
     * 更新协议同意状态（仅 UI 状态，不保存到 SharedPreferences）
     * @param agreed 是否已同意协议
     */
    fun updateAgreeProtocol(agreed: Boolean) {
        _uiState.update { it.copy(agreedProtocol = agreed) }
    }

    /**
     * Send verification code (supports phone and email, supports cooldown)
     */
    fun sendVerificationCode() {
        // The checks run in this order: blank account, then active countdown, then protocol. Only
        // the protocol rejection goes through showError.
        val currentState = _uiState.value
        val account = currentState.account

        // 验证账号是否为空
        if (account.isBlank()) {
            val errorMessage = if (currentState.loginType == LoginType.PHONE)
                context.getLocalizedString(R.string.login_error_phone_empty, currentState.currentLanguage)
            else
                context.getLocalizedString(R.string.login_error_email_empty_input, currentState.currentLanguage)
            _uiState.update { it.copy(accountError = errorMessage) }
            return
        }

        // Check if countdown is in progress (if yes, prevent resending)
        if (currentState.countdown > 0) {
            // While a countdown is running, taps are ignored with no message.
            return
        }

        // Check if user has agreed to privacy policy
        if (!currentState.agreedProtocol) {
            showError(context.getLocalizedString(R.string.login_agree_agreement, currentState.currentLanguage))
            return
        }

        viewModelScope.launch {
            // sendCode gets the snapshot taken at the start of this call.
            com.ixvera.globalchat.feature.auth.viewmodel.sendVerificationCode(currentState, this@LoginViewModel)
        }
    }

    /**
     * Wait for IM login before allowing navigation
     */
    internal fun waitForIMLogin(needImprove: Boolean) {
        viewModelScope.launch {
            // This fast path skips the timeout wait when the IM connection is already logged in.
            if (imManager.loggedInFlow.value) {
                Logger.i(TAG, "IM already logged in")
                _uiState.update { it.copy(
                    isLoading = false,
                    loginSuccess = true,
                    needImproveProfile = needImprove
                ) }
                return@launch
            }

            // Returns null on timeout. first { it } suspends until the flow emits true.
            val loggedIn = withTimeoutOrNull(IM_LOGIN_TIMEOUT) {
                imManager.loggedInFlow.first { it }
            }

            // The logged-in value is checked again after the wait, so a drop right after the
            // emission still counts as failure.
            if (loggedIn != null && imManager.loggedInFlow.value) {
                Logger.i(TAG, "IM login success, allow navigation")
                _uiState.update { it.copy(
                    isLoading = false,
                    loginSuccess = true,
                    needImproveProfile = needImprove
                ) }
            } else {
                Logger.e(TAG, "IM login timeout or failed, login failed")
                // loginSuccess is set to false explicitly so the UI does not navigate, and
                // showError then attaches the message.
                _uiState.update { it.copy(isLoading = false, loginSuccess = false) }
                showError(context.getLocalizedString(R.string.login_error_im_login_failed, _uiState.value.currentLanguage))
            }
        }
    }

    /**
     * Start countdown timer
     */
    internal fun startCountdown() {
        viewModelScope.launch {
            // The loop decrements once per second until it reaches zero, so a countdown of 60 ends
            // after about 60 seconds. Each call starts its own loop, so start it only once per
            // countdown, or the value drops faster and can go below zero.
            while (_uiState.value.countdown > 0) {
                delay(1000)
                _uiState.update { it.copy(countdown = it.countdown - 1) }
            }
        }
    }

    /**
     * Show error message
     */
    internal fun showError(message: String) {
        // An error always ends loading, and a new timestamp lets the same message be shown again.
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = message,
                errorTrigger = System.currentTimeMillis()
            )
        }
    }

    /**
     * Clear error message
     */
    fun clearError() {
        // Only the message is cleared. errorTimestamp keeps its last value.
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * Login (supports phone and email, supports both verify modes)
     */
    fun login() {
        // This snapshot is taken before the field errors are cleared. All validation below and
        // performLogin use it, not later edits.
        val currentState = _uiState.value

        // Clear previous field errors
        _uiState.update { it.copy(accountError = null, passwordError = null, codeError = null) }

        // 1. Validate account (phone or email)
        val account = currentState.account

        // Field-level errors leave isLoading untouched, because the network call is never started.
        if (account.isBlank()) {
            val errorMessage = context.getLocalizedString(R.string.login_error_account_empty, currentState.currentLanguage)
            _uiState.update { it.copy(accountError = errorMessage) }
            return
        }

        // 2. Validate based on verify mode
        when (currentState.verifyMode) {
            VerifyMode.CODE -> {
                // Verification code login: only need to validate verification code
                if (currentState.code.isBlank()) {
                    val errorMessage = context.getLocalizedString(R.string.login_error_code_empty, currentState.currentLanguage)
                    _uiState.update { it.copy(codeError = errorMessage) }
                    return
                }
            }

            VerifyMode.PASSWORD -> {
                // Password login: validate password
                if (currentState.password.isBlank()) {
                    val errorMessage = context.getLocalizedString(R.string.login_error_password_empty, currentState.currentLanguage)
                    _uiState.update { it.copy(passwordError = errorMessage) }
                    return
                }

                // Validate password strength
                val strength = ValidationUtils.checkPassword(currentState.password)
                // null means the password passed every strength rule.
                when (strength) {
                    PasswordStrength.TOO_SHORT -> {
                        val errorMessage = context.getLocalizedString(R.string.login_error_password_short, currentState.currentLanguage)
                        _uiState.update { it.copy(passwordError = errorMessage) }
                        return
                    }

                    PasswordStrength.TOO_LONG -> {
                        val errorMessage = context.getLocalizedString(R.string.login_error_password_long, currentState.currentLanguage)
                        _uiState.update { it.copy(passwordError = errorMessage) }
                        return
                    }

                    PasswordStrength.INVALID_FORMAT -> {
                        val errorMessage = context.getLocalizedString(R.string.login_error_password_format, currentState.currentLanguage)
                        _uiState.update { it.copy(passwordError = errorMessage) }
                        return
                    }

                    null -> {}
                }
            }
        }

        // 3. Validate if agreement is checked
        if (!currentState.agreedProtocol) {
            showError(context.getLocalizedString(R.string.login_agree_agreement, currentState.currentLanguage))
            return
        }

        // 4. Execute login
        if (!imManager.sdkInitializedFlow.value) {
            // initSdk runs on the caller's thread here, before the coroutine is launched. Any
            // exception is only logged, and login continues.
            Logger.i(TAG, "Initializing IM SDK after user agreed to protocol")
            try {
                imManager.initSdk()
                Logger.i(TAG, "IM SDK initialized successfully")
            } catch (e: Exception) {
                Logger.e(TAG, "Failed to initialize IM SDK", e)
            }
        }
        viewModelScope.launch {
            // performLogin receives the state as it was when login() was called.
            loginFlow(currentState)
        }
    }
}
