/*
 * Runs one-click phone login through PhoneNumberAuthHelper. initSDK obtains the helper, preLogin
 * checks the environment, and signIn gets a carrier token and exchanges it at the server for a
 * LoginResponse. Every SDK request goes through awaitResult, which installs a listener and
 * suspends until the listener answers. signIn keeps its callbacks in fields so the two backend
 * handlers, which also close the login page, can report to them. release clears the helper and the
 * callbacks.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import android.app.Activity
import app.result.Resource
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.LoginResponse
import com.ixvera.globalchat.data.model.OneClickLoginRequest
import com.ixvera.globalchat.data.repository.DomesticAuthRepository
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject
import kotlin.coroutines.resume

/**
 * 阿里云号码认证一键登录提供者
 *
 * SDK 取得运营商 token 后，调用后端一键登录接口换取登录信息
 */
class RealAliyunOneClickLoginProvider @Inject constructor(
    private val authRepository: DomesticAuthRepository,
    private val preferencesManager: PreferencesManager
) : AliyunOneClickLoginProvider {

    companion object {
        private const val TAG = "RealAliyunOneClickLogin"
        /**
         * Milliseconds the SDK may spend getting the login token.
         */
        private const val TOKEN_TIMEOUT_MS = 5000
    }

    private var authHelper: PhoneNumberAuthHelper? = null
    private var phoneMask: String = ""
    private var successCallback: ((LoginResponse) -> Unit)? = null
    private var errorCallback: ((String) -> Unit)? = null

    override fun initSDK(activity: Activity) {
        if (authHelper == null) {
            // Only the first call fetches the helper, and it is built from the application context
            // so it does not keep the Activity alive.
            authHelper = PhoneNumberAuthHelper.getInstance(activity.applicationContext, null)
        }
    }

    override suspend fun preLogin(onResult: (success: Boolean, message: String) -> Unit) {
        val helper = authHelper
        // initSDK must run first; otherwise the caller gets a failure with a fixed message.
        if (helper == null) {
            onResult(false, "SDK not initialized")
            return
        }
        val (success, message) = awaitResult(helper) { it.checkEnvAvailable(2) }
        onResult(success, message)
    }

    override suspend fun signIn(
        activity: Activity,
        onSuccess: (LoginResponse) -> Unit,
        onError: (String) -> Unit
    ) {
        initSDK(activity)
        val helper = authHelper ?: return
        // Saved before the token request so the token-failure path below can still reach onError.
        successCallback = onSuccess
        errorCallback = onError

        // 1. 获取运营商 token
        val (success, token) = awaitResult(helper) { it.getLoginToken(activity, TOKEN_TIMEOUT_MS) }
        if (!success) {
            Logger.w(TAG, "Get login token failed: $token")
            // A token failure goes through the same handler as a server failure, which closes the
            // login page and passes the SDK's failure text to onError.
            onBackendLoginError(token)
            return
        }

        // 2. 后端一键登录
        authRepository.oneClickLogin(OneClickLoginRequest(token)).collect { state ->
            when (state) {
                is Resource.Loading -> Logger.d(TAG, "One-click login in progress...")
                is Resource.Success -> onBackendLoginSuccess(state.data)
                is Resource.ErrorResult -> onBackendLoginError(state.exception.message ?: "One-click login failed")
            }
        }
    }

    fun onBackendLoginSuccess(loginResponse: LoginResponse) {
        authHelper?.quitLoginPage()
        successCallback?.invoke(loginResponse)
    }

    fun onBackendLoginError(message: String) {
        authHelper?.quitLoginPage()
        errorCallback?.invoke(message)
    }

    override fun getPhoneMask(): String = phoneMask

    override fun release() {
        // With the listener and helper dropped, the next initSDK fetches the helper again, and the
        // cleared callbacks silence any result that arrives later.
        authHelper?.setAuthListener(null)
        authHelper = null
        successCallback = null
        errorCallback = null
    }

    /** Runs [request] and suspends until the SDK answers through its listener: (success, token or message). */
    private suspend fun awaitResult(
        helper: PhoneNumberAuthHelper,
        request: (PhoneNumberAuthHelper) -> Unit
    ): Pair<Boolean, String> = suspendCancellableCoroutine { continuation ->
        helper.setAuthListener(object : TokenResultListener {
            // The isActive checks ignore a second answer or one that arrives after cancellation,
            // since resuming a continuation twice throws.
            override fun onTokenSuccess(ret: String) {
                if (continuation.isActive) continuation.resume(true to ret)
            }

            override fun onTokenFailed(ret: String) {
                if (continuation.isActive) continuation.resume(false to ret)
            }
        })
        // The listener is set before the request so an immediate answer is not missed. Each call
        // replaces the previous listener, so requests must not overlap.
        request(helper)
    }
}
