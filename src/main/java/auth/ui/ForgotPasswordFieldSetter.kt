/*
 * Routes a text-field value into ForgotPasswordViewModel by kind: 0 goes to updateNewPassword, and
 * any other kind goes to updateAccount.
 */
package auth.ui

import com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel

@Suppress("unused")
class ForgotPasswordFieldSetter(
    private val viewModel: ForgotPasswordViewModel,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> viewModel.updateNewPassword(value)
            else -> viewModel.updateAccount(value)
        }
    }
}
