/*
 * Turns a pending success or error message in the VIP state into a toast and clears the messages
 * in the view model so the same message is not shown again.
 */
package app.vip

import android.content.Context
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.vip.viewmodel.OpenVipUiState
import com.ixvera.globalchat.feature.vip.viewmodel.OpenVipViewModel

 fun OpenVipMessageEffect(uiState: State<OpenVipUiState>, context: Context, viewModel: OpenVipViewModel, onSubmitSuccess: () -> Unit) {

  val successMessage = uiState.value.successMessage
  if (successMessage != null) {
    context.showToast(successMessage)
    viewModel.clearMessages()
    // Only a success message triggers onSubmitSuccess; an error just shows its toast and clears.
    onSubmitSuccess()
  }

  val errorMessage = uiState.value.errorMessage
  if (errorMessage != null) {
    context.showToast(errorMessage)
    viewModel.clearMessages()
  }

}
