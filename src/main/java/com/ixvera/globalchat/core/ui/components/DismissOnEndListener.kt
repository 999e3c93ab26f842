/*
 * Turns the player's end-of-media state into a dismiss callback.
 */
package com.ixvera.globalchat.core.ui.components

import androidx.media3.common.Player

/** Calls [onDismiss] when playback reaches the end, closing the full-screen player. */
class DismissOnEndListener(private val onDismiss: () -> Unit) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Idle, buffering and ready states are ignored.
        if (playbackState == Player.STATE_ENDED) onDismiss()
    }
}
