/*
 * Jumps the list to selectedIndex without animation whenever the index changes, and ignores an
 * empty list or a negative index such as -1.
 */
package editprofile.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * 滚动到选中项
 */
@Composable
private fun ScrollToSelectedEffect(
    values: List<Int>,
    selectedIndex: Int,
    listState: LazyListState
) {
    LaunchedEffect(selectedIndex) {
        if (values.isNotEmpty()) {
            if (selectedIndex >= 0) {
                listState.scrollToItem(selectedIndex)
            }
        }
    }
}
