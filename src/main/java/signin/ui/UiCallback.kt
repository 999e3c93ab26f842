/*
 * Acts as one function object whose behavior is picked by an integer kind, casting its untyped
 * argument and captured fields to the types that behavior expects. Kind 0 adds a header item and a
 * form item to a LazyListScope. Kinds 1 and 2 take a permission result and either start recording
 * or show a localized toast. Any other kind writes a float range into two mutable states and
 * passes it on as integers. The host and model fields mean something different for each kind, so
 * they must match the kind given.
 */
package signin.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import app.common.showToast
import localization.localizedString
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileUiState
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel
import com.ixvera.globalchat.feature.signin.viewmodel.SignInUiState
import com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordUiState
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel

class UiCallback(
    private val kind: Int,
    private val state: State<Any?>,
    private val host: Any?,
    private val model: Any?,
) : (Any?) -> Any? {

    /**
     * Reorders its arguments so the context becomes host and the view model becomes model.
     */
    constructor(viewModel: ViewModel, context: Context, state: State<Any?>, kind: Int) :
        this(kind, state, context, viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Sign-in list content: header item followed by the form item
            0 -> {
                val scope = p1 as LazyListScope
                val context = host as Context
                scope.item {
                    SignInHeaderItem(context, state as State<SignInUiState>).invoke(this)
                }
                val viewModel = model as SignInViewModel
                scope.item {
                    SignInContent(state as State<SignInUiState>, viewModel)
                }
            }
            1 -> {
                val granted = p1 as Boolean
                if (granted) {
                    (model as VoiceRecordViewModel).startRecording()
                } else {
                    val language = (state.value as VoiceRecordUiState).currentLanguage
                    val ctx = host as Context
                    ctx.showToast(localizedString(ctx, R.string.improve_voice_permission_denied, language))
                }
            }
            2 -> {
                val granted = p1 as Boolean
                if (granted) {
                    (model as EditProfileViewModel).startRecording()
                } else {
                    val language = (state.value as EditProfileUiState).currentLanguage
                    val ctx = host as Context
                    ctx.showToast(localizedString(ctx, R.string.improve_voice_permission_denied, language))
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here; state holds the range start and
                // model holds the range end.
                val range = p1 as ClosedFloatingPointRange<Float>
                val startState = state as MutableState<Any?>
                startState.value = range.start.toFloat()
                val endState = model as MutableState<Any?>
                endState.value = range.endInclusive.toFloat()
                // The values are read back from the states and truncated toward zero, so a range
                // of 2.7..9.9 yields the pair (2, 9).
                val selected = Pair(
                    (startState.value as Number).toFloat().toInt(),
                    (endState.value as Number).toFloat().toInt(),
                )
                (host as (Pair<Int, Int>) -> Unit)(selected)
            }
        }
        // Every branch returns Unit, so the result carries no data.
        return Unit
    }
}
