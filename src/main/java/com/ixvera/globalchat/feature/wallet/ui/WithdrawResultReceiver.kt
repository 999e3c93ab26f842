/*
 * Broadcast receiver that runs onSuccess only when a withdraw-result broadcast reports success.
 */
package com.ixvera.globalchat.feature.wallet.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WithdrawResultReceiver(private val onSuccess: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Ignores a null intent and any other action. A missing withdraw_success extra defaults to
        // false, so only an explicit true triggers onSuccess.
        if (intent?.action == "com.ixvera.globalchat.WECHAT_WITHDRAW_RESULT") {
            val success = intent.getBooleanExtra("withdraw_success", false)
            if (success) {
                onSuccess()
            }
        }
    }
}
