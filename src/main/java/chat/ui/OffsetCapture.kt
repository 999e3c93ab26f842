/*
 * Writes one callback value into a shared state. The kind chosen at construction must match what
 * the callback delivers, since a mismatched argument fails its cast with ClassCastException.
 */
package chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntOffset

/**
 * kind 0 → LayoutCoordinates 的 positionInWindow 转为 IntOffset 写入 state
 * 其他 → 将 Int 写入 state
 */
class OffsetCapture(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                val c = v as LayoutCoordinates
                val pos = c.positionInWindow()
                // toInt truncates toward zero, so a window position of (12.7, -3.4) becomes
                // IntOffset(12, -3).
                state.value = IntOffset(pos.x.toInt(), pos.y.toInt())
            }
            else -> {
                val h = v as Int
                state.value = h
            }
        }
    }
}
