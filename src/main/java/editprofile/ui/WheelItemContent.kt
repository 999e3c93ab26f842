/*
 * Produces the composable row lambda for the number wheel, which draws values[index] centered in a
 * full-width box of itemHeight and makes the box clickable. The row whose value equals
 * selectedValue is drawn larger, bolder and darker, and a click selects the value and animates the
 * list to that row.
 */
package editprofile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * LazyColumnItems invokes the returned lambda for each index, and an index outside values throws.
 */
@Composable
internal fun WheelItemContent(
    values: List<Int>,
    selectedValue: Int,
    itemHeight: Dp,
    onSelected: (Int) -> Unit,
    coroutineScope: CoroutineScope,
    listState: LazyListState
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val value = values[index]
        val isSelected = value == selectedValue
        val onClick = remember(onSelected, value, coroutineScope, listState, index) {
            // The handler is remembered per row, so the same instance is kept across
            // recompositions until one of its inputs changes.
            ItemClickAction(onSelected, value, coroutineScope, listState, index)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = value.toString(),
                color = if (isSelected) Color(0xFF333333) else Color(0xFFC1C1C1),
                fontSize = if (isSelected) 18.sp else 14.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
