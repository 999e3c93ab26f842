package app.ui.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Coroutine for password submission with validation
 * When password is 4 digits, waits 300ms then calls onVerified callback
 */
suspend fun PasswordSubmitCoroutine(
    passwordState: MutableState<String>,
    onVerified: (String) -> Unit
) {
    // Only a value of exactly four digits, such as "0427", triggers verification; anything else
    // returns at once.
    if (passwordState.value.length == 4 && passwordState.value.all { it.isDigit() }) {
        // The value is read again after the delay, so edits made during the 300ms are what
        // onVerified receives.
        delay(300)
        onVerified(passwordState.value)
    }
}
