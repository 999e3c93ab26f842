/*
 * Supplies the animation spec for shared-element bounds transitions, which Compose requests by
 * calling transform with the start and end bounds.
 */
package feature.square.ui

import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Rect

/**
 * 共享元素边界过渡：350ms 的 FastOutSlowIn 补间动画
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class ImageListIndexSetter : BoundsTransform {
    /**
     * Both bounds are ignored, so every transition has the same timing whatever its distance or
     * size change.
     */
    override fun transform(initialBounds: Rect, targetBounds: Rect): FiniteAnimationSpec<Rect> =
        tween(durationMillis = 350, delayMillis = 0, easing = FastOutSlowInEasing)
}
