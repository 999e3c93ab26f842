/*
 * Animates the value to zero over 200 ms and calls onEnd only after that animation finishes.
 */
package app.message.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun SwipeBackAnimation(animatable: Animatable<Float, AnimationVector1D>, onEnd: () -> Unit) {
    animatable.animateTo(0f, tween(200))
    onEnd()
}
