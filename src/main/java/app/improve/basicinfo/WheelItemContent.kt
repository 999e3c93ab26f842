/*
 * Draws one row of a number wheel picker as a full-width, fixed-height row. The row is larger,
 * bold and dark when its number equals the selected value, and smaller and light gray otherwise.
 * Tapping reports the number, then animates the shared list so that row becomes the first visible
 * item.
 */
package app.improve.basicinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WheelItemContent(
    private val items: List<Int>,
    private val selected: Int,
    private val itemHeight: Float,
    private val onClick: (Int) -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val num = items[index]
        // Selection is matched by value, not index, so equal numbers at different positions would
        // all be highlighted.
        val isSelected = num == selected
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(itemHeight.dp)
                    .clickable {
                        // The callback runs first. The scroll is launched on the supplied scope
                        // because animateScrollToItem suspends and cannot run directly in a click
                        // handler.
                        onClick(num)
                        scope.launch {
                            listState.animateScrollToItem(index)
                        }
                    },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = num.toString(),
                fontSize = (if (isSelected) 18 else 14).sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                color =
                    if (isSelected) {
                        Color(0xFF333333)
                    } else {
                        Color(0xFFC1C1C1)
                    }
            )
        }
    }
}
