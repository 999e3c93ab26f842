/*
 * Drives a horizontal swipe from pointer drags using two Animatable floats: the first follows the
 * finger's horizontal movement, and the second is held at zero while dragging. On release,
 * SwipeSettleActions either reports a swipe direction through onSwipe or animates both values back
 * to zero. A cancelled drag always animates both values back to zero.
 */
package app.profile.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

// Horizontal swipe handling: drag moves the offset, release either swipes or springs back.
private suspend fun PointerInputScope.ProfileSwipeDragActions(
    scope: CoroutineScope,
    offset: Animatable<Float, AnimationVector1D>,
    threshold: Float,
    onSwipe: suspend (Boolean) -> Unit,
    offsetAnimatable: Animatable<Float, AnimationVector1D>
): Unit {
    // The detectDragGestures callbacks are not suspend functions, so each one launches into scope
    // to call the suspending Animatable methods.
    detectDragGestures(
        onDragEnd = {
            scope.launch { SwipeSettleActions(offset, threshold, onSwipe, offsetAnimatable) }
        },
        onDragCancel = {
            scope.launch { ResetOffsetsActions(offset, offsetAnimatable) }
        },
        onDrag = { _, dragAmount ->
            scope.launch { DragOffsetActions(offset, dragAmount, offsetAnimatable) }
        }
    )
}

internal suspend fun SwipeSettleActions(
    offset: Animatable<Float, AnimationVector1D>,
    threshold: Float,
    onSwipe: suspend (Boolean) -> Unit,
    offsetAnimatable: Animatable<Float, AnimationVector1D>
): Unit {
    // Only the first Animatable decides the outcome: with a threshold of 120, an offset of 150 or
    // -150 swipes, while 80 settles back.
    if (abs(offset.value) > threshold) {
        // A rightward drag gives a positive offset and passes true; a leftward drag passes false.
        val goNext = offset.value >= 0f
        onSwipe(goNext)
    } else {
        // animateTo suspends until it finishes, so the second value starts its 220 ms tween only
        // after the first ends, about 440 ms in all.
        offset.animateTo(0f, tween(220))
        offsetAnimatable.animateTo(0f, tween(220))
    }
}

private suspend fun ResetOffsetsActions(
    first: Animatable<Float, AnimationVector1D>,
    second: Animatable<Float, AnimationVector1D>
): Unit {
    // As in the settle path, the two tweens run one after the other rather than together.
    first.animateTo(0f, tween(220))
    second.animateTo(0f, tween(220))
}

private suspend fun DragOffsetActions(
    animatable: Animatable<Float, AnimationVector1D>,
    offset: Offset,
    other: Animatable<Float, AnimationVector1D>
): Unit {
    // Only the horizontal delta is added, so vertical movement is ignored, and snapTo jumps to the
    // new value without animating.
    animatable.snapTo(animatable.value + offset.x)
    other.snapTo(0f)
}
