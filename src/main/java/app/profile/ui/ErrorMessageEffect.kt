/*
 * Shows the view model's current error message as a toast, then asks the view model to clear it.
 */
package app.profile.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel

/**
 * 错误消息显示效果
 */
@Composable
internal fun ErrorMessageEffect(
    uiState: State<com.ixvera.globalchat.feature.profile.viewmodel.ProfileUiState>,
    context: Context,
    viewModel: ProfileViewModel
) {
    // Keyed on the message, so the effect restarts whenever the message changes; a null message
    // does nothing.
    LaunchedEffect(uiState.value.errorMessage) {
        uiState.value.errorMessage?.let { message ->
            context.showToast(message)
            viewModel.clearError()
        }
    }
}
