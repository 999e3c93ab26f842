/*
 * Each time scrolling stops, works out which value the list rests on from the first visible item
 * and its pixel offset, and reports it only if it differs from selectedValue.
 */
package editprofile.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * 滚动停止后选中当前项
 */
@Composable
private fun SnapToCenterEffect(
    state: LazyListState,
    itemHeightPx: Float,
    values: List<Int>,
    selectedValue: Int,
    onSelected: (Int) -> Unit
) {
    LaunchedEffect(state.isScrollInProgress) {
        if (!state.isScrollInProgress) {
            val startIndex = state.firstVisibleItemIndex
            val offset = state.firstVisibleItemScrollOffset
            // An offset of 50 with itemHeightPx 40 gives 1, which picks the row after the first
            // visible one.
            val itemOffset = (offset / itemHeightPx).toInt()
            val centerIndex = startIndex + itemOffset
            // The clamp keeps the computed index inside values.
            val safeIndex = centerIndex.coerceIn(0, maxOf(values.size - 1, 0))
            if (values.isNotEmpty()) {
                val newValue = values[safeIndex]
                if (newValue != selectedValue) {
                    onSelected(newValue)
                }
            }
        }
    }
}
