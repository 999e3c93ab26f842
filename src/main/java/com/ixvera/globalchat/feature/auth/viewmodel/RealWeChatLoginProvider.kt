/*
 * Signs a user in through WeChat. It checks that the WeChat app is installed and recent enough,
 * sends an auth request through IWXAPI, and waits for a broadcast carrying the auth code. It then
 * passes that code to the auth repository and reports the outcome through the onSuccess or onError
 * callbacks. signIn runs these steps in order, requestWeChatCode turns the one-shot broadcast into
 * a suspending result, and callBindWeChat collects the repository flow. Failures are reported as
 * localized messages in the language read from preferencesManager.flagsFlow.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.BindWeChatRequest
import com.ixvera.globalchat.data.model.LoginResponse
import com.ixvera.globalchat.data.repository.DomesticAuthRepository
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import localization.StringResources
import app.result.Resource

/**
 * 真实微信登录提供者
 *
 * 通过 BroadcastReceiver 接收微信授权回调，获取 code
 */
class RealWeChatLoginProvider(
    private val authRepository: DomesticAuthRepository,
    private val preferencesManager: PreferencesManager,
    private val wxApi: IWXAPI
) : WeChatLoginProvider {

    companion object {
        private const val TAG = "RealWeChatLoginProvider"
        /**
         * These keys must match the broadcast the receiver listens for: the action filters it, the
         * code is read under EXTRA_CODE, and the WeChat result code is read under
         * EXTRA_ERROR_CODE.
         */
        const val ACTION_WECHAT_LOGIN_RESULT = "com.ixvera.globalchat.WECHAT_LOGIN_RESULT"
        const val EXTRA_CODE = "code"
        const val EXTRA_ERROR_CODE = "errorCode"
    }

    override suspend fun signIn(
        context: Context,
        onSuccess: (LoginResponse) -> Unit,
        onError: (String) -> Unit
    ) {
        // Only the first emitted value is read, so every message in this sign-in uses that
        // language even if the preference changes while the user is in WeChat.
        val languageType = preferencesManager.flagsFlow.first()

        // 1. 检查微信是否安装
        val isInstalled = wxApi.isWXAppInstalled

        if (!isInstalled) {
            val msg = StringResources.getLocalizedString(context,
                R.string.login_wechat_not_installed,
                languageType
            )
            Logger.e(TAG, msg)
            onError(msg)
            return
        }

        // 2. 检查微信版本是否支持
        val versionCode = wxApi.wxAppSupportAPI
        // Versions below this fixed minimum are rejected before any request is sent, and the log
        // shows the current value in hex next to it.
        if (versionCode < 0x26030600) {
            val msg = StringResources.getLocalizedString(context,
                R.string.login_wechat_version_low,
                languageType
            )
            Logger.e(TAG, "$msg (current: 0x${versionCode.toString(16)})")
            onError(msg)
            return
        }

        // 3. 通过 BroadcastReceiver 获取微信授权 code
        try {
            // This call suspends until a broadcast arrives, the send fails, or the coroutine is
            // cancelled. A null result means the user cancelled, WeChat returned an error code, or
            // the request could not be sent.
            val code = requestWeChatCode(context)

            // This check also catches a success broadcast with no code extra, because that case
            // resumes with null.
            if (code.isNullOrEmpty()) {
                val msg = StringResources.getLocalizedString(context,
                    R.string.login_wechat_auth_failed,
                    languageType
                )
                Logger.e(TAG, "WeChat auth failed: code is empty")
                onError(msg)
                return
            }

            // Only the first ten characters of the code are logged.
            Logger.d(TAG, "WeChat auth success, code: ${code.take(10)}...")

            // 4. 调用后端绑定微信账户
            callBindWeChat(context, code, languageType, onSuccess, onError)

        } catch (e: Exception) {
            val msg = StringResources.getLocalizedString(context,
                R.string.login_wechat_auth_failed,
                languageType
            )
            // Any exception thrown while waiting for the code or while binding ends here and is
            // shown to the user as the generic auth-failed text.
            Logger.e(TAG, "$msg: ${e.message}", e)
            onError(msg)
        }
    }

    /**
     * 通过 BroadcastReceiver 请求微信授权
     */
    private suspend fun requestWeChatCode(context: Context): String? {
        // The receiver, the cancellation handler and the failed-send branch can each end the wait,
        // so each one checks isActive before resuming.
        return suspendCancellableCoroutine { continuation ->

            // 创建 BroadcastReceiver 接收微信回调
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(ctx: Context?, intent: Intent?) {
                    Logger.d(TAG, "Broadcast received: action=${intent?.action}")

                    // 立即注销 receiver
                    try {
                        // Unregistering first makes the receiver one-shot, so a second broadcast
                        // cannot reach it. If unregistering fails, the failure is only logged.
                        ctx?.unregisterReceiver(this)
                    } catch (e: Exception) {
                        Logger.w(TAG, "Failed to unregister receiver: ${e.message}")
                    }

                    val code = intent?.getStringExtra(EXTRA_CODE)
                    // A null intent or a missing extra gives -1, which falls through to the error
                    // branch.
                    val errorCode = intent?.getIntExtra(EXTRA_ERROR_CODE, -1) ?: -1

                    Logger.d(TAG, "Received code=${code?.take(10)}..., errorCode=$errorCode")

                    when (errorCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            // 成功获取 code
                            Logger.d(TAG, "WeChat login callback: success")
                            // The isActive guard prevents a second resume after cancellation,
                            // which would throw.
                            if (continuation.isActive) {
                                continuation.resume(code)
                            }
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            // 用户取消
                            Logger.d(TAG, "WeChat login callback: user cancelled")
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                        else -> {
                            // 其他错误
                            Logger.e(TAG, "WeChat login callback: error $errorCode")
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    }
                }
            }

            // 注册广播接收器
            val filter = IntentFilter(ACTION_WECHAT_LOGIN_RESULT)
            // The receiver is registered before sendReq, so a fast callback is not missed.
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it.
            ContextCompat.registerReceiver(
                context,
                receiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            Logger.d(TAG, "Broadcast receiver registered for action: $ACTION_WECHAT_LOGIN_RESULT")

            // 确保取消时注销接收器（防止内存泄漏）
            continuation.invokeOnCancellation {
                // If onReceive has already unregistered the receiver, the exception thrown here is
                // caught and logged.
                try {
                    context.unregisterReceiver(receiver)
                } catch (e: Exception) {
                    Logger.w(TAG, "Failed to unregister receiver on cancellation: ${e.message}")
                }
            }

            // 发起微信授权请求
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                // The timestamp makes the state differ on each request. Nothing in this class
                // reads it back.
                state = "wechat_login_${System.currentTimeMillis()}"
            }

            Logger.d(TAG, "Sending WeChat auth request...")
            
            // sendReq 返回发送结果，但实际授权结果要等微信回调
            val sendResult = wxApi.sendReq(req)
            Logger.d(TAG, "WeChat auth request sent: success=$sendResult")
            
            // 如果发送失败，立即清理并返回 null
            if (!sendResult) {
                // When the request was never sent, no callback will come, so the receiver is
                // removed and the wait ends with null.
                try {
                    context.unregisterReceiver(receiver)
                } catch (e: Exception) {
                    Logger.w(TAG, "Failed to unregister receiver: ${e.message}")
                }
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * 调用后端 API 绑定微信账户
     */
    private suspend fun callBindWeChat(
        context: Context,
        code: String,
        languageType: Int,
        onSuccess: (LoginResponse) -> Unit,
        onError: (String) -> Unit
    ) {
        // The request carries the code and a fixed second argument. collect suspends until the
        // flow completes, so signIn returns only after binding finishes. Loading only logs.
        authRepository.bindWeChat(BindWeChatRequest(code, 1)).collect { state ->
            when (state) {
                is Resource.Loading -> {
                    Logger.d(TAG, "Binding WeChat account...")
                }
                is Resource.Success -> {
                    val message = StringResources.getLocalizedString(context,
                        R.string.login_wechat_success,
                        languageType
                    )
                    Logger.d(TAG, message)
                    // The repository's LoginResponse is passed to onSuccess unchanged.
                    onSuccess(state.data)
                }
                is Resource.ErrorResult -> {
                    val errorMsg = StringResources.getLocalizedString(context,
                        R.string.login_wechat_bind_failed,
                        languageType
                    )
                    // The exception message is only logged. The user sees the generic bind-failed
                    // text.
                    Logger.e(TAG, "$errorMsg: ${state.exception?.message}")
                    onError(errorMsg)
                }
            }
        }
    }
}
