/*
 * If the voice record dialog is showing and messages exist, waits 100 ms, then animates to the
 * last message when the list is already near the end.
 */
package chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixvera.globalchat.feature.chat.viewmodel.ChatUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun delayedAutoScroll(
    scope: CoroutineScope,
    showVoiceRecordDialog: MutableState<Boolean>,
    uiState: State<ChatUiState>,
    listState: LazyListState
) {
    if (!showVoiceRecordDialog.value || uiState.value.messages.isEmpty()) return
    delay(100)
    scope.launch {
        val firstVisible = listState.layoutInfo.visibleItemsInfo.firstOrNull()
        val visibleStartIndex = firstVisible?.index ?: 0
        val totalItems = uiState.value.messages.size
        // With 20 messages, first visible index 17 gives 3 and scrolls; index 16 gives 4 and
        // leaves the list alone.
        if (totalItems - visibleStartIndex <= 3) {
            listState.animateScrollToItem(totalItems - 1)
        }
    }
}
