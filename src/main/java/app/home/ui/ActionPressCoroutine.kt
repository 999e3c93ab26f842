/*
 * Suspends until the press ends, and calls onRelease only if the pointer lifted rather than the
 * press being cancelled.
 */
package app.home.ui

import androidx.compose.foundation.gestures.PressGestureScope

suspend fun PressGestureScope.ActionPressCoroutine(onRelease: (() -> Unit)?) {
    val released = tryAwaitRelease()
    if (released) {
        onRelease?.invoke()
    }
}
