/*
 * Toggles local audio playback for one chat message through the shared AudioPlayer. Otherwise, any
 * earlier playback is released. If the url names an existing file, a new MediaPlayer is prepared
 * synchronously, started and stored in the AudioPlayer, and playingState is set to this message's
 * id.
 */
package chat.ui

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import app.audio.PlayerErrorListener
import com.ixvera.globalchat.core.audio.AudioPlayer
import com.ixvera.globalchat.feature.chat.viewmodel.ChatMessageItem
import com.ixvera.globalchat.feature.improve.viewmodel.VoiceCompletionListener
import java.io.File

class PlayAudioAction(
    val player: AudioPlayer,
    val item: ChatMessageItem,
    val playingState: MutableState<String?>,
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        url ?: return
        val clearError = ClearErrorAction(playingState)
        try {
            if (player.currentUrl == url) {
                // If the url matches but the player has finished or throws on isPlaying, this
                // counts as not playing, so playback restarts from the beginning.
                val isPlaying = try {
                    player.player?.isPlaying == true
                } catch (e: Exception) { false }
                // Tapping the url that is already playing stops it and clears playingState.
                if (isPlaying) { player.release(); playingState.value = null; return }
            }
            player.release()
            if (!File(url).exists()) return
            player.currentUrl = url
            MediaPlayer().apply {
                setDataSource(url)
                // The completion listener receives clearError, which sets playingState to null
                // when called.
                setOnCompletionListener(VoiceCompletionListener(this, clearError))
                setOnErrorListener(PlayerErrorListener(this))
                prepare()
                start()
            }.also { player.player = it }
        } catch (e: Exception) { player.release(); return }
        playingState.value = item.id
    }
}
