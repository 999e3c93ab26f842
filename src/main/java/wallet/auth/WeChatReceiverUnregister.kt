/*
 * Unregisters the receiver from its context whenever invoked, ignoring the cause. As a
 * (Throwable?) -> Unit it can be registered as a completion handler. Exceptions from unregistering
 * are logged and swallowed.
 */
package wallet.auth

import android.content.BroadcastReceiver
import android.content.Context
import com.ixvera.globalchat.core.logger.Logger

private const val TAG = "ThirdPartyAuthHelper"

/**
 * 微信授权取消处理器
 *
 * 当协程被取消时，解除广播接收器的注册
 */
internal class WeChatReceiverUnregister(
    val context: Context,
    val receiver: BroadcastReceiver
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            Logger.w(TAG, "Failed to unregister receiver on cancellation: ${e.message}")
        }
    }
}
