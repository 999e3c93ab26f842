/*
 * Forwards typed text to the register view model: mode 0 updates the password, and any other mode
 * updates the account.
 */
package auth.ui

import com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel

internal class RegisterFieldUpdater(
    private val model: RegisterViewModel,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (mode) {
            0 -> model.updatePassword(value)
            else -> model.updateAccount(value)
        }
    }
}
