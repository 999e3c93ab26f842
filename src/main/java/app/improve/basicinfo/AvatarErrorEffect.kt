/*
 * Shows the avatar view model's pending error message as a toast, then asks the view model to
 * clear it so the message is handled once.
 */
package app.improve.basicinfo

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarUiState
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel

@Composable
internal fun AvatarErrorEffect(
    state: State<ImproveAvatarUiState>,
    context: Context,
    model: ImproveAvatarViewModel,
) {
    // Keyed on the message, so the effect restarts only when the message changes, and a null
    // message does nothing.
    LaunchedEffect(state.value.errorMessage) {
        state.value.errorMessage?.let {
            context.showToast(it)
            model.clearError()
        }
    }
}
