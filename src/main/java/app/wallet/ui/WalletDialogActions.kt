/*
 * Defines two action classes that implement () -> Unit, so each can be passed directly as a click
 * handler. The wallet action clears the view model's success dialog and runs the caller's dismiss.
 * If a NavController is present, it then sets refresh_wallet on the first back-stack entry whose
 * route is wallet. The privacy action hides its dialog and records agreement.
 */
package app.wallet.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel

class WalletDialogActions(
    private val onDismiss: () -> Unit,
    private val navController: NavController?,
    private val viewModel: DomesticPointsMallViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissSuccessDialog()
        onDismiss()
        navController?.let { nav ->
            // Flag the wallet screen in the back stack so it reloads its data
            nav.currentBackStack.value.find { it.destination.route == "wallet" }?.savedStateHandle?.set(
                "refresh_wallet",
                true
            )
        }
    }
}

class PrivacyPolicyAgreeAction(
    private val viewModel: LoginViewModel,
    private val context: Context,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        // A context that is not an Activity, such as the application context, gives null here, and
        // that null is passed on instead of throwing.
        val activity = context as? Activity
        viewModel.agreePrivacyPolicy(activity)
    }
}
