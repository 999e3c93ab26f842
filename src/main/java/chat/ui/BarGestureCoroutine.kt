/*
 * Runs a hold-to-drag gesture loop for a bar. For each gesture it waits for a long press, then
 * adds vertical movement into dragOffset and raises a cancel flag once the offset drops below -80.
 * On release it clears isDragging and reports whether the gesture was cancelled.
 */
package chat.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange

// 按下记录位置，长按后跟踪拖拽，结束时回调结果
internal suspend fun PointerInputScope.BarGestureCoroutine(
    onLongPress: () -> Unit,
    onDragEnd:   (Boolean) -> Unit,
    dragOffset:  MutableState<Float>,
    isDragging:  MutableState<Boolean>,
    onDrag:      (Float) -> Unit
) {
    awaitEachGesture {
        val down = awaitFirstDown()
        // The offset starts at the press's y position, not at zero. For example, a press at y=100
        // that then moves up 190 px reaches -90 and counts as cancelled.
        dragOffset.value = down.position.y
        // This is null when the finger lifts before the timeout, and then no callback runs.
        val longPress = awaitLongPressOrCancellation(down.id)
        if (longPress != null) {
            isDragging.value = true
            onLongPress()
            var cancelled = false
            drag(longPress.id) { change ->
                change.consume()
                dragOffset.value += change.positionChange().y
                // The flag never resets within one gesture, so moving back down does not undo a
                // cancel.
                if (dragOffset.value < -80f) cancelled = true
                onDrag(dragOffset.value)
            }
            isDragging.value = false
            onDragEnd(cancelled)
        }
    }
}
