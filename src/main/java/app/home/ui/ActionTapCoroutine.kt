/*
 * Handles tap gestures on one pointer input. Each press waits for its release through
 * ActionPressCoroutine, while taps and long presses go straight to their callbacks.
 */
package app.home.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.ActionTapCoroutine(
    onLongPress: () -> Unit,
    onRelease: () -> Unit,
    onTap: () -> Unit
) {
    detectTapGestures(
        onPress = { ActionPressCoroutine(onRelease) },
        onTap = { onTap() },
        onLongPress = { onLongPress() }
    )
}
