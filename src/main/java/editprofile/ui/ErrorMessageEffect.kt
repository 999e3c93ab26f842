/*
 * Shows each non-null error message from the edit state as a toast once, then asks the view model
 * to clear it.
 */
package editprofile.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditBasicInfoUiState
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditBasicInfoViewModel

/**
 * 监听错误消息
 */
@Composable
private fun ErrorMessageEffect(
    state: State<EditBasicInfoUiState>,
    context: Context,
    model: EditBasicInfoViewModel
) {
    androidx.compose.runtime.LaunchedEffect(state.value.errorMessage) {
        val error = state.value.errorMessage
        if (error != null) {
            context.showToast(error)
            // Without clearing, the same message arriving again would leave the effect key
            // unchanged and would not be shown.
            model.clearError()
        }
    }
}
