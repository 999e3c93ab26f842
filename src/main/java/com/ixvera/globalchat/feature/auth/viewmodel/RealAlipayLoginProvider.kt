/*
 * Signs a user in with Alipay in three steps inside one suspend call. It fetches a server-signed
 * authorization string, opens the Alipay page with AuthTask to obtain an auth code, and sends that
 * code to the server to bind the account. A failure at any step ends the call with a localized
 * message through onError, and only a successful bind reaches onSuccess.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import android.app.Activity
import android.content.Context
import app.result.Resource
import com.alipay.sdk.app.AuthTask
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.BindAlipayRequest
import com.ixvera.globalchat.data.model.LoginResponse
import com.ixvera.globalchat.data.repository.DomesticAuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import localization.StringResources
import wallet.auth.AuthResultParser
import javax.inject.Inject

/**
 * 真实支付宝登录提供者
 *
 * 从后端获取签名后的授权串，调起支付宝 AuthTask 取得 auth_code，再调用后端绑定支付宝账户
 */
class RealAlipayLoginProvider @Inject constructor(
    private val authRepository: DomesticAuthRepository,
    private val preferencesManager: PreferencesManager
) : AlipayLoginProvider {

    companion object {
        private const val TAG = "RealAlipayLoginProvider"
    }

    override suspend fun signIn(
        context: Context,
        onSuccess: (LoginResponse) -> Unit,
        onError: (String) -> Unit
    ) {
        // Read once before anything can fail, so every error message below uses the same display
        // language; a failure here propagates to the caller.
        val languageType = preferencesManager.flagsFlow.first()

        // AuthTask needs an Activity to show the Alipay page.
        val activity = context as? Activity
        if (activity == null) {
            onError(StringResources.getLocalizedString(context, R.string.login_alipay_context_error, languageType))
            return
        }

        try {
            // 1. 获取后端签名的授权串
            val authInfo = when (val result = authRepository.getAlipayAuthUrl().first { it !is Resource.Loading }) {
                is Resource.Success -> result.data
                is Resource.ErrorResult -> {
                    Logger.e(TAG, "Get Alipay auth url failed: ${result.exception.message}")
                    null
                }
                else -> null
            }
            if (authInfo.isNullOrEmpty()) {
                onError(StringResources.getLocalizedString(context, R.string.login_alipay_auth_failed, languageType))
                return
            }

            // 2. 调起支付宝授权（阻塞调用，放到 IO 线程）
            val authResult = withContext(Dispatchers.IO) {
                AuthTask(activity).authV2(authInfo, true)
            }
            // A null or empty parsed code gets the same message as a failed authorization string.
            val authCode = AuthResultParser.parseAuthResult(authResult)
            if (authCode.isNullOrEmpty()) {
                onError(StringResources.getLocalizedString(context, R.string.login_alipay_auth_failed, languageType))
                return
            }

            // 3. 调用后端绑定支付宝账户
            when (val result = authRepository.bindAlipay(BindAlipayRequest(authCode, 2)).first { it !is Resource.Loading }) {
                is Resource.Success -> onSuccess(result.data)
                is Resource.ErrorResult -> {
                    Logger.e(TAG, "Bind Alipay failed: ${result.exception.message}")
                    // The server's reason is only logged; the user sees the fixed bind-failed
                    // text.
                    onError(StringResources.getLocalizedString(context, R.string.login_alipay_bind_failed, languageType))
                }
                else -> Unit
            }
        } catch (e: Exception) {
            // Any exception from the repository flows, AuthTask or the parser ends up here and is
            // shown as an authorization failure.
            Logger.e(TAG, "Alipay login error: ${e.message}", e)
            onError(StringResources.getLocalizedString(context, R.string.login_alipay_auth_failed, languageType))
        }
    }
}
