/*
 * Returns the offset to zero with a 200 ms tween; onEnd runs only after animateTo returns, so a
 * cancelled animation skips it.
 */
package app.message.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun SwipeBackAnimationSecond(
    animatable: Animatable<Float, AnimationVector1D>,
    onEnd: () -> Unit
) {
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 200)
    )
    onEnd()
}
