/*
 * Settles a swipe: a negative offset animates back to 0 over 200 ms, while a zero or positive
 * offset calls onDismiss without animating.
 */
package app.message.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun swipeDismissCheck(
    offset: Animatable<Float, AnimationVector1D>,
    onDismiss: () -> Unit
) {
    val currentVal = offset.value
    if (currentVal < 0f) {
        offset.animateTo(0f, animationSpec = tween(200))
    } else {
        onDismiss()
    }
}
