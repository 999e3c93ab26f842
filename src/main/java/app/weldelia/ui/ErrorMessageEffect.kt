/*
 * Shows the current UI state's error message, if there is one, as a toast and then has the view
 * model clear it.
 */
package app.weldelia.ui

import android.content.Context
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaUiState
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel
import kotlinx.coroutines.CoroutineScope

class ErrorMessageEffect(
    private val uiState: State<WeldeLiaUiState>,
    private val context: Context,
    private val viewModel: WeldeLiaViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        uiState.value.error?.let { message ->
            context.showToast(message)
            // Clearing the error stops the same message from being shown again the next time this
            // effect runs.
            viewModel.clearError()
        }
    }
}
