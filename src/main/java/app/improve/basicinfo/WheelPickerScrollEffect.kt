/*
 * Jumps the wheel list to the selected index without animation whenever that index or the list
 * changes. It does nothing for an empty list or a negative index.
 */
package app.improve.basicinfo

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun WheelPickerScrollEffect(
    items: List<Int>,
    selectedIndex: Int,
    listState: LazyListState,
) {
    LaunchedEffect(selectedIndex, items) {
        if (items.isNotEmpty()) {
            if (selectedIndex >= 0) {
                listState.scrollToItem(selectedIndex)
            }
        }
    }
}
