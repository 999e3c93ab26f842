/*
 * Stops the user's voice playback when this composable leaves the composition.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel

/**
 * 停止语音播放效果
 */
@Composable
internal fun StopVoiceDisposable(viewModel: ProfileViewModel) {
    // The Unit key sets this up once; it is disposed only on leaving.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.stopUserVoice()
        }
    }
}
