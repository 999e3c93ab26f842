/*
 * When a forced scroll is requested and messages exist, waits 150 ms, then launches an animated
 * scroll to the last message only if at most three items remain past the first visible one.
 */
package chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.ixvera.globalchat.feature.chat.viewmodel.ChatUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun delayedAutoScrollAfterLayout(
    forceScrollToBottom: Boolean,
    scope: CoroutineScope,
    uiState: State<ChatUiState>,
    listState: LazyListState
) {
    if (!forceScrollToBottom || uiState.value.messages.isEmpty()) return
    delay(150)
    scope.launch {
        val firstVisible = listState.layoutInfo.visibleItemsInfo.firstOrNull()
        // With no visible items the start index is 0, so only lists of three or fewer messages
        // scroll.
        val visibleStartIndex = firstVisible?.index ?: 0
        val totalItems = uiState.value.messages.size
        if (totalItems - visibleStartIndex <= 3) {
            listState.animateScrollToItem(totalItems - 1)
        }
    }
}
