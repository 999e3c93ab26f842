/*
 * Keeps at most four digits of the typed text and stores them in newPassword when isConfirmMode is
 * set, otherwise in confirmPassword. It clears the error on every change.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState

class PinInputChangeHandler(
    private val isConfirmMode: MutableState<Boolean>,
    private val newPassword: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val errorState: MutableState<String?>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // Only allow digits (0-9), at most 4 of them
        val digits = newValue.filter { it.isDigit() }.take(4)
        if (isConfirmMode.value) {
            newPassword.value = digits
        } else {
            confirmPassword.value = digits
        }
        errorState.value = null
    }
}
