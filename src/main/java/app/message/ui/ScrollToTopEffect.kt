/*
 * Scrolls the list back to the first item when the UI state asks for it, then calls
 * resetScrollToTop on the view model.
 */
package app.message.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageUiState
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel

/**
 * 滚动到顶部效果
 */
@Composable
fun ScrollToTopEffect(
    listState: LazyListState,
    viewModel: InteractiveMessageViewModel,
    uiState: State<InteractiveMessageUiState>
) {
    LaunchedEffect(uiState.value.shouldScrollToTop) {
        if (uiState.value.shouldScrollToTop) {
            listState.animateScrollToItem(0)
            // This runs only after the suspending scroll finishes, so a cancelled effect skips the
            // reset.
            viewModel.resetScrollToTop()
        }
    }
}
