/*
 * Places a popup 20px below an anchor and centres it horizontally on the anchor, keeping it on
 * screen. It uses display pixel sizes and the popup's measured width and height.
 */
package chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class PopupPositionCalculator(
    val density: Density,
    val context: Context,
    val anchor: IntOffset,
    val popupWidth: MutableState<Int>,
    val popupHeight: MutableState<Int>,
) : (Density) -> IntOffset {

    override fun invoke(receiver: Density): IntOffset {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels
        val margin = 20
        var x = anchor.x - popupWidth.value / 2
        var y = anchor.y + 20  // 锚点下方 20px 对齐

        // 确保 X 坐标不会让 Popup 超出屏幕左右边界
        if (x < margin) x = margin
        // Example: screenWidth 1080, width 400, anchor.x 1000 gives x = 800; 800 + 400 > 1060, so
        // x = 1080 - 400 - 20 = 660.
        if (x + popupWidth.value > screenWidth - margin) x = screenWidth - popupWidth.value - margin

        // 确保 Y 坐标不会让 Popup 超出屏幕下边界
        if (y + popupHeight.value > screenHeight - 100) {
            // Example: screenHeight 2000, height 300, anchor.y 1800 gives y = 1820; 2120 > 1900,
            // so y = 1480.
            y = anchor.y - popupHeight.value - margin // 向上移动
        }

        return IntOffset(x, y)
    }
}
