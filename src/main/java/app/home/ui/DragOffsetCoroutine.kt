/*
 * Applies one drag delta to the card. X accumulates the horizontal movement with no animation,
 * while Y is held at zero, so the card moves only sideways.
 */
package app.home.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

suspend fun DragOffsetCoroutine(
    offsetX: Animatable<Float, AnimationVector1D>,
    offset: Offset,
    offsetY: Animatable<Float, AnimationVector1D>
) {
    // For example, a value of 40 with a delta of 12 snaps to 52.
    offsetX.snapTo(offsetX.value + offset.x)
    offsetY.snapTo(0f)
}
