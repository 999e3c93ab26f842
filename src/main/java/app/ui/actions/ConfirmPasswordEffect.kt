/*
 * Acts only in confirm mode on exactly four digits: a match waits 300 ms and then passes the PIN
 * to onComplete, while a mismatch sets a localized error.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import localization.StringResources
import com.ixvera.globalchat.R
import kotlinx.coroutines.delay

// Completes with the PIN when the confirmation matches, otherwise shows an error and clears the confirmation.
suspend fun ConfirmPasswordEffect(
                onComplete: (String) -> Unit,
                context: Context,
                errorResId: Int,
                isConfirmMode: MutableState<Boolean>,
                confirm: MutableState<String>,
                password: MutableState<String>,
                error: MutableState<String?>
) {
    if (isConfirmMode.value && confirm.value.length == 4) {
        if (confirm.value.all { it.isDigit() }) {
            if (password.value == confirm.value) {
                delay(300)
                onComplete(confirm.value)
            } else {
                error.value = StringResources.getString(context, R.string.error_pay_password_not_match, errorResId)
                // Only confirm is cleared, so the first PIN and confirm mode are kept; for
                // example, password "1234" with confirm "1243" leaves the user retyping just the
                // confirmation.
                confirm.value = ""
            }
        }
    }
}
