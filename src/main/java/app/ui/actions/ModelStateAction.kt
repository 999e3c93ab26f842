/*
 * Bundles many unrelated UI callbacks into one zero-argument function object. The constructor
 * stores a kind selector, a target and a payload, and invoke casts both to the types that kind
 * expects before running one branch. Targets are callbacks, a MediaPlayer or view models; payloads
 * are Compose state holders, model items or plain arguments. Branches either forward an id or text
 * to the target, or write a MutableState before or after calling it. invoke returns Unit for every
 * kind, and a mismatched target or payload throws ClassCastException when invoked, not when
 * constructed.
 */
package app.ui.actions

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixvera.globalchat.data.model.CancelReasonType
import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel
import com.ixvera.globalchat.feature.chat.viewmodel.ChatUiState
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabUiState
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordUiState
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailUiState
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel

/**
 * kind picks the branch in invoke; any value other than 0 to 12 falls to the last branch, which
 * expects a String callback and a HomeUser.
 */
class ModelStateAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> ((target as Function1<String, Unit>).invoke((payload as CancelReasonType).id))
            // Reads the recording state's value at call time, so the latest videoUri is copied
            // into the payload state.
            1 -> (payload as MutableState<Any?>).value = (target as State<VoiceRecordUiState>).value.videoUri
            2 -> (target as Function1<String, Unit>).invoke(payload as String)
            // The flag is set before the callback, and the callback is skipped when target is
            // null.
            3 -> {
                (payload as MutableState<Boolean>).value = true
                (target as Function1<Boolean, Unit>?)?.invoke(true)
            }
            // If the flag says playing, the player is paused and the flag cleared; otherwise the
            // player is paused or started according to its own isPlaying, and the flag is set to
            // true in both cases.
            4 -> {
                val isPlaying = payload as MutableState<Boolean>
                val player = target as MediaPlayer
                try {
                    if (isPlaying.value) {
                        player.pause()
                        isPlaying.value = false
                    } else {
                        if (player.isPlaying) {
                            player.pause()
                        } else {
                            player.start()
                        }
                        isPlaying.value = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    isPlaying.value = false
                }
            }
            5 -> {
                val viewModel = target as WeldeLiaDetailViewModel
                // The comment menu is closed before the block request is sent.
                viewModel.hideCommentMenu()
                viewModel.blockUser((payload as VoiceComment).userId)
            }
            6 -> {
                (target as WeldeLiaDetailViewModel).hideGiftPanel()
                (payload as Function0<Unit>).invoke()
            }
            // post!! throws NullPointerException if no post is loaded when this runs.
            7 -> (target as WeldeLiaDetailViewModel).translatePostContent((payload as State<WeldeLiaDetailUiState>).value.post!!.content)
            8 -> (target as LoginViewModel).onAlipayLoginClick(payload as Context)
            9 -> {
                (payload as MutableState<Boolean>).value = false
                (target as Function0<Unit>).invoke()
            }
            10 -> {
                val viewModel = target as VoiceSquareViewModel
                viewModel.hidePostMenu()
                viewModel.blockUser((payload as WeldeLia).userId)
            }
            11 -> (target as ChatViewModel).sendTextMessage((payload as State<ChatUiState>).value.inputText)
            // finishRecording runs only while the state reports recording; otherwise nothing
            // happens.
            12 -> if ((payload as State<HomeTabUiState>).value.isRecording) {
                (target as HomeTabViewModel).finishRecording()
            }
            else -> (target as Function1<String, Unit>).invoke((payload as HomeUser).id)
        }
        return Unit
    }
}
