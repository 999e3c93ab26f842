/*
 * Turns drag gestures into card movement and a swipe decision. Each drag step snaps the offsets,
 * drag end hands off to SwipeSettleCoroutine to either swipe or spring back, and cancel springs
 * back. The gesture callbacks are not suspending, so each Animatable call runs in a coroutine
 * launched on coroutineScope.
 */
package app.home.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.ixvera.globalchat.data.model.HomeUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PointerInputScope.SwipeDragCoroutine(
    coroutineScope: CoroutineScope,
    offsetX: Animatable<Float, AnimationVector1D>,
    threshold: Float,
    onSwipe: suspend (Boolean, String) -> Unit,
    user: HomeUser,
    offsetY: Animatable<Float, AnimationVector1D>
) {
    // detectDragGestures keeps waiting for new gestures, so this function returns only when the
    // surrounding pointer input block is cancelled.
    detectDragGestures(
        onDragEnd = { coroutineScope.launch { SwipeSettleCoroutine(offsetX, threshold, onSwipe, user, offsetY) } },
        onDragCancel = { coroutineScope.launch { ResetOffsetsCoroutine(offsetX, offsetY) } },
        onDrag = { change, dragAmount ->
            // The change is consumed first, so other pointer handlers see it as already used.
            change.consume()
            coroutineScope.launch { DragOffsetCoroutine(offsetX, dragAmount, offsetY) }
        }
    )
}
