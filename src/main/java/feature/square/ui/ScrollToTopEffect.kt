/*
 * Animates the list back to its first item when the UI state asks for it, then tells the view
 * model to reset the request.
 */
package feature.square.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareUiState
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel

/**
 * 滚动到顶部副作用
 */
@Composable
private fun ScrollToTopEffect(
    listState: LazyListState,
    viewModel: VoiceSquareViewModel,
    state: State<VoiceSquareUiState>
) {
    // Resetting the flag to false relaunches the effect, but that run does nothing, and a later
    // true triggers it again.
    LaunchedEffect(state.value.shouldScrollToTop) {
        if (state.value.shouldScrollToTop) {
            // This call suspends until the animation finishes, so the reset runs only afterwards.
            listState.animateScrollToItem(0)
            viewModel.resetScrollToTop()
        }
    }
}
