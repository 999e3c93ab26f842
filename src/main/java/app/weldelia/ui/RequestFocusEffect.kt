/*
 * When the input is shown, waits 300 ms, then focuses the field and opens the soft keyboard.
 */
package app.weldelia.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

internal suspend fun RequestFocusEffect(
    showInput: Boolean,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    if (showInput) {
        delay(300)
        focusRequester.requestFocus()
        // Showing the keyboard is skipped when no controller is available.
        keyboardController?.show()
    }
}
