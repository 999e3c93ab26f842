/*
 * Undoes the last swipe: stops playback and asks the view model to revoke it. Only when no action
 * is pending does it restore the page, zero the offsets and scroll, clear the target page and call
 * onFinished.
 */
package app.home.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel

internal suspend fun swipeReset(
    viewModel: HomeTabViewModel,
    targetPage: Int?,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
    scrollState: ScrollState,
    onFinished: () -> Unit,
    isActionPending: MutableState<Boolean>,
    pageState: MutableState<Int?>,
    targetPageState: MutableState<Int?>,
) {
    viewModel.stopUserVoice()
    viewModel.revokeLastAction(isActionPending.value)
    // A pending action leaves all state untouched.
    if (!isActionPending.value) {
        pageState.value = targetPage
        offsetX.snapTo(0f)
        offsetY.snapTo(0f)
        scrollState.scrollTo(0)
        targetPageState.value = null
        onFinished()
    }
}
