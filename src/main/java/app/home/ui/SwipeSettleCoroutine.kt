/*
 * Decides a drag's outcome from the horizontal offset. Beyond the threshold in either direction it
 * reports a swipe through onSwipe; otherwise it animates the card back to rest.
 */
package app.home.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.ixvera.globalchat.data.model.HomeUser
import kotlin.math.abs

suspend fun SwipeSettleCoroutine(
    offsetX: Animatable<Float, AnimationVector1D>,
    threshold: Float,
    onSwipe: suspend (Boolean, String) -> Unit,
    user: HomeUser,
    offsetY: Animatable<Float, AnimationVector1D>
) {
    if (abs(offsetX.value) > threshold) {
        // The direction comes from the sign. For example, -150 with a threshold of 100 is a left
        // swipe (false), while an offset exactly equal to the threshold is not a swipe.
        val swipeRight = offsetX.value >= 0f
        onSwipe(swipeRight, user.id)
        // Neither offset is reset on this path.
        return
    }

    offsetX.animateTo(0f, animationSpec = tween(220))
    offsetY.animateTo(0f, animationSpec = tween(220))
}
