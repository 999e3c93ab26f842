/*
 * When saveSuccess turns true, shows the success toast in the state's current language, resets the
 * flag through the view model and then calls onSuccess.
 */
package editprofile.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.common.showToast
import localization.getString
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditBasicInfoUiState
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditBasicInfoViewModel

/**
 * 监听保存成功状态
 */
@Composable
private fun SaveSuccessEffect(
    context: Context,
    model: EditBasicInfoViewModel,
    onSuccess: () -> Unit,
    state: State<EditBasicInfoUiState>
) {
    androidx.compose.runtime.LaunchedEffect(state.value.saveSuccess) {
        // The key also changes when saveSuccess goes back to false, and this check makes that run
        // do nothing.
        if (state.value.saveSuccess) {
            context.showToast(getString(
                    context,
                    R.string.edit_basic_info_save_success,
                    state.value.currentLanguage
                )
            )
            model.resetSaveSuccess()
            onSuccess()
        }
    }
}
