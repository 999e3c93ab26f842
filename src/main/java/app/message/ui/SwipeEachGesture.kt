/*
 * Runs a swipe-to-reveal loop: each gesture waits for a down, feeds its moves to a new
 * DragPositionListener through drag, then launches a 200 ms animation that settles the offset.
 */
package app.message.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.swipeEachGesture(
    offset: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    width: Float,
) {
    awaitEachGesture {
        swipeGestureHandler(offset, scope, width)
    }
}

private suspend fun AwaitPointerEventScope.swipeGestureHandler(
    offset: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    width: Float,
) {
    // With requireUnconsumed = false, a down that a child already consumed still starts tracking.
    val down = awaitFirstDown(requireUnconsumed = false)
    val dragPositionListener = DragPositionListener(scope, offset, width)
    drag(down.id, dragPositionListener)
    val current = offset.value
    if (dragPositionListener.horizontalLock == true) {
        scope.launch {
            val fullRevealThreshold = -width
            // Snap open when dragged past half the reveal width, otherwise close
            val snap = when {
                // With width 200 the threshold is -200, so a release at -120 snaps to -200 and one
                // at -80 snaps to 0.
                current < fullRevealThreshold / 2 -> fullRevealThreshold
                else -> 0f
            }
            offset.animateTo(snap.coerceIn(fullRevealThreshold, 0f), animationSpec = tween(200))
        }
    } else if (current != 0f) {
        scope.launch { offset.animateTo(0f, animationSpec = tween(200)) }
    }
}
