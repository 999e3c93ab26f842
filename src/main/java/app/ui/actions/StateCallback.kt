/*
 * Zero-argument function over a selector and two captured values, owner and source, whose expected
 * types depend on the selector. Each branch casts both values and then writes a Compose state,
 * passes state values to a captured lambda, or navigates. Any selector other than 0 to 3 is
 * treated as voice playback.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel
import com.ixvera.globalchat.feature.wallet.viewmodel.WalletUiState

// No-argument callback over two captured values; [kind] selects the action.
class StateCallback(
    private val kind: Int,
    private val owner: Any,
    private val source: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // The flag is reset before the owner lambda runs, so the lambda already sees it as
            // false.
            0 -> {
                ((source as MutableState<Boolean>)).value = false
                ((owner as () -> Unit).invoke())
                Unit
            }
            1 -> {
                (source as MutableState<Gift?>).value = owner as Gift?
                Unit
            }
            2 -> {
                val state = source as State<WalletUiState>
                val withdrawable = state.value.withdrawablePoints
                val frozen = state.value.frozenPoints
                ((owner as (Double?, Double?) -> Unit).invoke(withdrawable, frozen))
                Unit
            }
            3 -> {
                // A source of "42" gives the route "certification_review/42".
                val route = "certification_review/" + (source as String)
                (owner as NavHostController).navigate(route)
                Unit
            }
            else -> {
                val voice = (source as HomeUser).voice
                (owner as ProfileViewModel).toggleVoicePlayback(voice)
                Unit
            }
        }
    }
}
