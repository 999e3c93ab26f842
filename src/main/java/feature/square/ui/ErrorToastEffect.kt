/*
 * Shows the view model's pending error message as a toast and then clears it, so each message
 * appears once.
 */
package feature.square.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareUiState
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import app.common.showToast

/**
 * 错误提示副作用
 */
@Composable
private fun ErrorToastEffect(
    context: Context,
    state: State<VoiceSquareUiState>,
    viewModel: VoiceSquareViewModel
) {
    // Keyed on the message; clearing it to null changes the key, so a later identical message
    // still relaunches this effect.
    LaunchedEffect(state.value.errorMessage) {
        state.value.errorMessage?.let {
            context.showToast(it)
            viewModel.clearError()
        }
    }
}
