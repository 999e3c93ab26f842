/*
 * Shows any pending error message from the UI state as a toast and then clears it in the view
 * model; when no message is set, nothing happens.
 */
package editprofile.ui

import android.content.Context
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileUiState
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel

class EditProfileErrorEffect(

    private val state: State<EditProfileUiState>,

    private val context: Context,

    private val viewModel: EditProfileViewModel

) {

    suspend operator fun invoke() {

        state.value.errorMessage?.let { message ->

            context.showToast(message)

            // Clearing after the toast stops the same message from being shown again on the next
            // run.
            viewModel.clearError()

        }

    }

}
