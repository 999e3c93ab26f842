/*
 * Shows the current error message as a toast and then calls the view model's clearError; when the
 * message is null, nothing happens.
 */
package feature.square.ui

import android.content.Context
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordUiState
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel

/** Clears [VoiceRecordUiState.errorMessage] after showing toast. */
internal fun voiceRecordErrorEffect(
    state: State<VoiceRecordUiState>,
    context: Context,
    model: VoiceRecordViewModel,
) {
    val msg = state.value.errorMessage
    if (msg != null) {
        context.showToast(msg)
        model.clearError()
    }
}
