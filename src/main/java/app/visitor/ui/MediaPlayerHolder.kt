/*
 * Implements DisposableEffectResult directly, holding one MediaPlayer and releasing it when
 * dispose runs; it does no other cleanup.
 */
package app.visitor.ui

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult

/** What the voice message dialog's DisposableEffect returns: leaving the dialog releases its player. */
class MediaPlayerHolder(private val player: MediaPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
