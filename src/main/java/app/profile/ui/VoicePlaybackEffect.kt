/*
 * Auto-plays the loaded user's voice once after loading ends, unless it is already playing; a
 * shared flag prevents later replays.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel
import kotlinx.coroutines.delay

/**
 * 语音播放效果
 */
@Composable
internal fun VoicePlaybackEffect(
    viewModel: ProfileViewModel,
    uiState: State<com.ixvera.globalchat.feature.profile.viewmodel.ProfileUiState>,
    hasPlayedVoiceState: androidx.compose.runtime.MutableState<Boolean>
) {
    // Keyed on voice and loading state, so it checks again when either changes.
    LaunchedEffect(uiState.value.user?.voice, uiState.value.isLoading) {
        val voice = uiState.value.user?.voice
        if (!uiState.value.isLoading && !voice.isNullOrEmpty()) {
            if (!hasPlayedVoiceState.value && !uiState.value.isVoicePlaying) {
                // If a key changes during this wait, the block is cancelled before playback
                // starts.
                delay(300)
                viewModel.toggleVoicePlayback(voice)
                hasPlayedVoiceState.value = true
            }
        }
    }
}
