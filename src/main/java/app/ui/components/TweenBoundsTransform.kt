/*
 * Gives shared-element bounds transitions a fixed 350 ms tween with FastOutSlowInEasing and no
 * delay, whatever the initial and target rectangles are.
 */
package app.ui.components

import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Rect

@OptIn(ExperimentalSharedTransitionApi::class)
class TweenBoundsTransform : BoundsTransform {
    /**
     * Both rectangles are ignored, so short and long moves take the same 350 ms.
     */
    override fun transform(initialBounds: Rect, targetBounds: Rect): FiniteAnimationSpec<Rect> {
        return tween(
            durationMillis = 350,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        )
    }
}
