package app.notify

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.core.notification.MessageNotificationHelper

/** [MediaPlayer.OnCompletionListener] for notification sound (release) and voice playback reset. */
class MediaCompletionListener(private val target: Any, private val kind: Int) : MediaPlayer.OnCompletionListener {
    /**
     * Kind 0 expects a MessageNotificationHelper target and releases the player. Any other kind
     * expects a MutableState<Boolean?> and sets it to false.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        when (kind) {
            0 -> {
                mediaPlayer?.release()
                val helper = target as MessageNotificationHelper
                // Forget the finished player only if it is still the current one
                if (helper.mediaPlayer == mediaPlayer) {
                    helper.mediaPlayer = null
                }
            }
            else -> (target as MutableState<Boolean?>).value = false
        }
    }
}
