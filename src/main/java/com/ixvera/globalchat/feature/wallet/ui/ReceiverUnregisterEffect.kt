/*
 * Cleanup result for a Compose DisposableEffect. When the effect leaves composition, it
 * unregisters the withdraw receiver from the given context.
 */
package com.ixvera.globalchat.feature.wallet.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

internal class ReceiverUnregisterEffect(
    private val context: Context,
    private val receiver: WithdrawResultReceiver
) : DisposableEffectResult {
    override fun dispose() {
        // The receiver must already be registered on this same context, or Android throws
        // IllegalArgumentException here.
        context.unregisterReceiver(receiver)
    }
}
