/*
 * Suspends while it watches the last visible item's index, and hands each emitted index to
 * ScrollEndCollector, which decides whether to call onLoadMore.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.ixvera.globalchat.data.model.HomeUser

internal suspend fun ScrollEndEffect(
    listState: LazyListState,
    users: List<HomeUser>,
    hasMore: Boolean,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit
) {
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .collect(ScrollEndCollector(users, hasMore, isLoadingMore, listState, onLoadMore))
}
