/*
 * Ends a player's lifetime when its effect leaves composition.
 */
package com.ixvera.globalchat.core.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** When the player leaves composition: takes [listener] off [player] and releases the player. */
class PlayerDisposable(
    private val player: ExoPlayer,
    private val listener: Player.Listener,
) : DisposableEffectResult {
    override fun dispose() {
        // The listener is detached first, so the released player no longer holds onDismiss.
        player.removeListener(listener)
        // After release this player cannot be used again; a new one comes from remember.
        player.release()
    }
}
