/*
 * When scrolling stops, takes the row nearest the top of the list and reports its number if it
 * differs from the current selection.
 */
package app.improve.basicinfo

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun WheelPickerSnapEffect(
    state: LazyListState,
    itemHeight: Float,
    items: List<Int>,
    selected: Int,
    onSelected: (Int) -> Unit,
) {
    LaunchedEffect(state.isScrollInProgress) {
        if (!state.isScrollInProgress && items.isNotEmpty()) {
            // Whole rows in the scroll offset are added. For example, first visible 3, offset 45
            // and height 40 give 3 + 1 = 4, which is then clamped to the list bounds.
            val index = (state.firstVisibleItemIndex + (state.firstVisibleItemScrollOffset / itemHeight).toInt())
                .coerceIn(0, items.size - 1)
            if (items[index] != selected) {
                onSelected(items[index])
            }
        }
    }
}
