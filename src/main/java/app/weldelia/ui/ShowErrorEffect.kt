/*
 * Shows the pending error message from the detail UI state as a toast, then asks the view model to
 * clear it.
 */
package app.weldelia.ui

import android.content.Context
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailUiState
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel

internal suspend fun ShowErrorEffect(
    state: State<WeldeLiaDetailUiState>,
    context: Context,
    model: WeldeLiaDetailViewModel
) {
    // Nothing happens while errorMessage is null.
    state.value.errorMessage?.let { message ->
        context.showToast(message)
        model.clearError()
    }
}
