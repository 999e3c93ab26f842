/*
 * Undoes a receiver registration when its effect leaves composition.
 */
package com.ixvera.globalchat.core.ui.components

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

/** Unregisters [receiver] from [context] when the effect that registered it leaves composition. */
class ReceiverDisposable(
    private val context: Context,
    private val receiver: BroadcastReceiver,
) : DisposableEffectResult {
    override fun dispose() {
        // Pairs with one registerDownloadReceiver call, so each registration is removed exactly
        // once.
        context.unregisterReceiver(receiver)
    }
}
