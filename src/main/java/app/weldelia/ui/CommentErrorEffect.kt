/*
 * Turns a pending comment-list error into a toast, then asks the view model to clear it; its
 * shape, suspend (CoroutineScope) -> Unit, is the block type LaunchedEffect takes.
 */
package app.weldelia.ui

import android.content.Context
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListUiState
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel
import kotlinx.coroutines.CoroutineScope

/** LaunchedEffect 监听 errorMessage → Toast，并清空错误。 */
class CommentErrorEffect(
    val commentListState: State<CommentListUiState>,
    val context: Context,
    val viewModel: CommentListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the current value once per run; a null message means no toast and no clearError
        // call.
        commentListState.value.errorMessage?.let {
            context.showToast(it)
            viewModel.clearError()
        }
    }
}
