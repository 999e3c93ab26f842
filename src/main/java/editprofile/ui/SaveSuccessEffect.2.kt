/*
 * When the UI state reports a successful save, shows a success toast localized to the state's
 * current language, clears the flag in the view model and then calls onSuccess.
 */
package editprofile.ui

import android.content.Context
import androidx.compose.runtime.State
import localization.StringResources
import app.common.showToast
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileUiState
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel

class EditProfileSaveSuccessEffect(

    private val context: Context,

    private val viewModel: EditProfileViewModel,

    private val onSuccess: () -> Unit,

    private val state: State<EditProfileUiState>

) {

    suspend operator fun invoke() {

        if (state.value.saveSuccess) {

            context.showToast(StringResources.getString(

                    context,

                    R.string.edit_profile_save_success,

                    state.value.currentLanguage

                )

            )

            // The flag is reset before onSuccess runs, so a later run no longer sees saveSuccess;
            // the toast and the callback therefore fire once per save.
            viewModel.resetSaveSuccess()

            onSuccess()

        }

    }

}
