/*
 * Converts a fixed float offset to an IntOffset, rounding each axis.
 */
package app.ui.browse

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class FloatOffsetD(val offsetX: Float, val offsetY: Float) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Density is unused: values are already pixels.
        return IntOffset(offsetX.roundToInt(), offsetY.roundToInt())
    }
}
