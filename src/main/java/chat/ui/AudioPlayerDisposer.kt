/*
 * Releases the wrapped audio player when the Compose effect that returned this result is disposed.
 */
package chat.ui

import androidx.compose.runtime.DisposableEffectResult
import com.ixvera.globalchat.core.audio.AudioPlayer

internal class AudioPlayerDisposer(private val player: AudioPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
