/*
 * When the record state reports a successful submit, shows a success toast localized to the
 * state's current language and then runs both callbacks; otherwise it does nothing.
 */
package feature.square.ui

import android.content.Context
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordUiState
import localization.StringResources

/** Shows the success toast and runs both callbacks when [VoiceRecordUiState.submitSuccess] is true. */
internal fun voiceRecordSuccessEffect(
    context: Context,
    onPublished: () -> Unit,
    onDone: () -> Unit,
    state: State<VoiceRecordUiState>,
) {
    if (state.value.submitSuccess) {
        context.showToast(
            StringResources.getString(
                context,
                R.string.voice_record_publish_success,
                state.value.currentLanguage,
            ),
        )
        // onPublished always runs before onDone.
        onPublished()
        onDone()
    }
}
