/*
 * Shows the UI state's pending error as a toast and then calls clearError on the view model; when
 * there is no error it does nothing.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeUiState
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeViewModel

fun ErrorToastEffect(
        state: State<TeenModeUiState>,
        context: Context,
        model: TeenModeViewModel
) {
    state.value.error?.let {
        context.showToast(it)
        model.clearError()
    }
}
