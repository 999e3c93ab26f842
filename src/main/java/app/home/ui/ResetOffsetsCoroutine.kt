/*
 * Animates both card offsets back to 0 over 220 ms each. X settles first and Y starts only after
 * it, because each animateTo suspends until it finishes.
 */
package app.home.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun ResetOffsetsCoroutine(
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>
) {
    offsetX.animateTo(0f, animationSpec = tween(220))
    offsetY.animateTo(0f, animationSpec = tween(220))
}
