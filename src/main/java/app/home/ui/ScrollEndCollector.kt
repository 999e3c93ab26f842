/*
 * Decides, each time a new last-visible index arrives, whether to ask for the next page of users.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyListState
import com.ixvera.globalchat.data.model.HomeUser
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollEndCollector(
    private val users: List<HomeUser>,
    private val hasMore: Boolean,
    private val isLoadingMore: Boolean,
    private val listState: LazyListState,
    private val onLoadMore: () -> Unit
) : FlowCollector<Int?> {
    override suspend fun emit(lastVisibleIndex: Int?) {
        // The flags are fixed at construction, so a collector built while loading, or with nothing
        // more to load, never calls onLoadMore.
        if (lastVisibleIndex == null || users.isEmpty() || !hasMore || isLoadingMore) return
        val total = listState.layoutInfo.totalItemsCount
        if (total <= 5) return
        // Load more once the visible index reaches the last six items
        val lastRealIndex = total - 1 - 5
        // Example: with 20 items lastRealIndex is 14, so index 14 or later triggers a load.
        if (lastVisibleIndex >= lastRealIndex) onLoadMore()
    }
}
