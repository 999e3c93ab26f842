/*
 * Click handler for one wheel row that reports the row's value, then animates the list to scroll
 * to that row's index.
 */
package editprofile.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ItemClickAction(
    private val onSelected: (Int) -> Unit,
    private val value: Int,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        onSelected(value)
        // The scroll runs in the given scope because animateScrollToItem suspends.
        coroutineScope.launch {
            listState.animateScrollToItem(index)
        }
    }
}
