/*
 * Builds the wheel list's content with one row per value, each drawn by the lambda that
 * WheelItemContent returns and then invoked with the item scope and index. Selection, height,
 * click callback, scope and list state are passed unchanged to every row.
 */
package editprofile.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

private class LazyColumnItems(
    private val values: List<Int>,
    private val selectedValue: Int,
    private val itemHeight: Dp,
    private val onSelected: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // With a null key, rows are identified by position, so state remembered in a row follows
        // its index rather than its value.
        scope.items(
            count = values.size,
            key = null,
            contentType = ItemKeyProvider(values)
        ) { index ->
            WheelItemContent(
                values = values,
                selectedValue = selectedValue,
                itemHeight = itemHeight,
                onSelected = onSelected,
                coroutineScope = coroutineScope,
                listState = listState
            )(this, index)
        }
    }
}
