/*
 * Completes a card swipe: stops playback, flings the card off-screen, advances the page and
 * reports the like or dislike, then zeroes offsets and scroll for the next card. Each animation
 * suspends, so the steps run in order.
 */
package app.home.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel

internal suspend fun performSwipe(
    viewModel: HomeTabViewModel,
    swipeDistance: Float,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
    onLike: () -> Unit,
    onDislike: () -> Unit,
    scrollState: ScrollState,
    pageState: MutableState<Int>,
    targetPageState: MutableState<Int?>,
    isLikeState: MutableState<Boolean>,
    isLike: Boolean,
    userId: String?,
) {
    viewModel.stopUserVoice()
    // Pushes past the swipe distance so the card clears the screen; a distance of 400 gives 600 or
    // -600.
    val targetX = if (isLike) swipeDistance * 1.5f else -swipeDistance * 1.5f
    offsetX.animateTo(targetX, tween(220))
    offsetY.animateTo(offsetY.value * 1.2f, tween(220))
    // The old page becomes the target; for example, page 3 leaves target 3 and page 4.
    pageState.value.let {
        targetPageState.value = it
        pageState.value = it + 1
    }
    if (isLike) {
        isLikeState.value = true
        userId?.let { viewModel.likeUser(it) }
        onLike()
    } else {
        isLikeState.value = false
        userId?.let { viewModel.dislikeUser(it) }
        onDislike()
    }
    offsetX.snapTo(0f)
    offsetY.snapTo(0f)
    scrollState.scrollTo(0)
}
