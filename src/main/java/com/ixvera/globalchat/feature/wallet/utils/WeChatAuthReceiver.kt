/*
 * Turns a WeChat authorization broadcast into the result of a suspended coroutine. The receiver
 * holds a CancellableContinuation. On a broadcast it unregisters itself, reads the code and
 * errorCode extras, and resumes with the code on success, or with null on cancel or any other
 * error. Each resume is guarded by isActive, so a continuation that was already cancelled or
 * resumed is left alone.
 */
package com.ixvera.globalchat.feature.wallet.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ixvera.globalchat.core.logger.Logger

import kotlin.coroutines.resume

class WeChatAuthReceiver(
    private val continuation: kotlinx.coroutines.CancellableContinuation<String?>
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val tag = "ThirdPartyAuthHelper"
        Logger.d(tag, "WeChat broadcast received: action=${intent?.action}")
        try {
            // Unregistering first makes the receiver one-shot. A failure here is only logged, so
            // the continuation is still resumed below.
            context?.unregisterReceiver(this)
        } catch (e: Exception) {
            Logger.w(tag, "Failed to unregister receiver: ${e.message}")
        }

        val code = intent?.getStringExtra("code")
        // A null intent or a missing extra gives -1, which takes the else branch and resumes with
        // null.
        val errorCode = intent?.getIntExtra("errorCode", -1) ?: -1

        Logger.d(tag, "Received code=${code?.take(10)}..., errorCode=$errorCode")

        when (errorCode) {
            0 -> {
                Logger.d(tag, "WeChat auth callback: success")
                if (continuation.isActive) {
                    continuation.resume(code)
                }
            }
            -2 -> {
                Logger.d(tag, "WeChat auth callback: user cancelled")
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
            else -> {
                Logger.e(tag, "WeChat auth callback: error $errorCode")
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }
}
