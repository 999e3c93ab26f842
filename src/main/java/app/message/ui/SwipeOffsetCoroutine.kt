/*
 * Adds the horizontal drag to the offset, keeps the result between -maxOffset and 0, and snaps
 * there without animating.
 */
package app.message.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

// 按滑动偏移更新位置
internal suspend fun SwipeOffsetCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    offset: Offset,
    maxOffset: Float
) {
    val newOffset = animatable.value + offset.x
    // 限制滑动范围
    val lowerBounded = if (newOffset < -maxOffset) -maxOffset else newOffset
    val clampedOffset = if (lowerBounded > 0f) 0f else lowerBounded
    animatable.snapTo(clampedOffset)
}
