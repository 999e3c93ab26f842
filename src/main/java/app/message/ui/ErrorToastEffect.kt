/*
 * Shows the UI state's error message as a toast, then calls clearError on the view model.
 */
package app.message.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageUiState
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel

@Composable
fun ErrorToastEffect(
    uiState: State<InteractiveMessageUiState>,
    context: Context,
    viewModel: InteractiveMessageViewModel
) {
    // Keying on the message restarts the effect whenever it changes; a null message shows nothing.
    LaunchedEffect(uiState.value.errorMessage) {
        uiState.value.errorMessage?.let { error ->
            context.showToast(error)
            viewModel.clearError()
        }
    }
}
