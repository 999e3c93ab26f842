package app.ui.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Moves on to the confirm step once a four-digit PIN has been entered.
suspend fun PasswordLengthCheck(
        isConfirmMode: MutableState<Boolean>,
        password: MutableState<String>,
        error: MutableState<String?>
) {
    if (!isConfirmMode.value) {
        if (password.value.length == 4) {
            if (password.value.all { it.isDigit() }) {
                // The 300 ms pause leaves the fourth digit on screen before the switch, and the
                // error clears with it.
                delay(300)
                isConfirmMode.value = true
                error.value = null
            }
        }
    }
}
