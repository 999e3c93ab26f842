/*
 * Slides content off to one side and runs that side's callback, then onSwipeEnd. It then snaps
 * offset and alpha to zero and scrolls back to the top.
 */
package app.profile.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

/**
 * 执行滑动动画
 * @param isRight 是否向右滑动
 */
private suspend fun performSwipeAnimation(
    isRight: Boolean,
    distance: Float,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    alphaAnimatable: Animatable<Float, AnimationVector1D>,
    scrollState: ScrollState,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit,
    onSwipeEnd: () -> Unit
) {
    // 滑动到目标位置
    val targetOffset = if (isRight) distance * 1.5f else -distance * 1.5f
    // For distance 100 and a right swipe, the target is 150. The alpha animation starts only after
    // this one finishes, because animateTo suspends.
    offsetAnimatable.animateTo(targetOffset, tween(220))

    alphaAnimatable.animateTo(
        targetValue = alphaAnimatable.value * 1.2f,
        animationSpec = tween(220)
    )

    if (isRight) {
        onSwipeRight()
    } else {
        onSwipeLeft()
    }

    // --- 重置状态 ---
    onSwipeEnd()
    offsetAnimatable.snapTo(0f)
    alphaAnimatable.snapTo(0f)

    // 重置滚动位置
    scrollState.scrollTo(0)
}
