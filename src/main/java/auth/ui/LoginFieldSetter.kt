/*
 * Routes a text-field value into LoginViewModel by kind: 0 updates the password, and any other
 * kind updates the area code.
 */
package auth.ui

import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel

@Suppress("unused")
class LoginFieldSetter(
    private val viewModel: LoginViewModel,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> viewModel.updatePassword(value)
            else -> viewModel.updateAreaCode(value)
        }
    }
}
