/*
 * Routes a text-field value into ForgotPasswordViewModel by kind: 0 updates the confirm-password
 * field, and any other kind updates the code.
 */
package auth.ui

import com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel

@Suppress("unused")
class ForgotPasswordCodeSetter(
    private val viewModel: ForgotPasswordViewModel,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> viewModel.updateConfirmPassword(value)
            else -> viewModel.updateCode(value)
        }
    }
}
