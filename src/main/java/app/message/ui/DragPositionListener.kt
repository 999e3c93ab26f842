/*
 * Sums each pointer move of one drag and decides once whether the drag is horizontal. After that,
 * each horizontal move is consumed and launches SwipeOffsetCoroutine with that move's delta.
 */
package app.message.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class DragPositionListener(
    private val scope: CoroutineScope,
    private val offset: Animatable<Float, AnimationVector1D>,
    private val width: Float,
) : (PointerInputChange) -> Unit {
    /**
     * Stays null until either axis passes 20 px; swipeGestureHandler reads it after the drag ends.
     */
    var horizontalLock: Boolean? = null
    private var totalX = 0f
    private var totalY = 0f

    override fun invoke(change: PointerInputChange) {
        val delta = change.positionChange()
        totalX += delta.x
        totalY += delta.y
        // Decide the drag direction once the pointer has moved far enough
        if (horizontalLock == null && (abs(totalX) > 20f || abs(totalY) > 20f)) {
            // X travel must exceed twice Y travel: totalX 30 and totalY 12 gives true, totalY 16
            // gives false.
            horizontalLock = abs(totalX) > abs(totalY) * 2
        }
        if (horizontalLock == true) {
            change.consume()
            scope.launch {
                SwipeOffsetCoroutine(offset, delta, width)
            }
        }
    }
}
