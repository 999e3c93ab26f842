/*
 * Smoothly scrolls to the first item, but only when the list is non-empty and its first visible
 * index is three or less.
 */
package app.message.ui

import androidx.compose.foundation.lazy.LazyListState

import com.ixvera.globalchat.feature.message.viewmodel.MessageItem

// 滚动到顶部协程
private suspend fun ScrollToTopCoroutine(items: List<MessageItem>, listState: LazyListState) {
    if (items.isNotEmpty() && listState.firstVisibleItemIndex <= 3) {
        listState.animateScrollToItem(0)
    }
}
