/*
 * Forwards typed text to the register view model: mode 0 updates the invite code, and any other
 * mode updates the code.
 */
package auth.ui

import com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel

internal class RegisterCodeUpdater(
    private val model: RegisterViewModel,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (mode) {
            0 -> model.updateInviteCode(value)
            else -> model.updateCode(value)
        }
    }
}
