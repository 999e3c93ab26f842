/*
 * Bundles one of five no-argument actions into a single function object: a kind code picks how
 * receiver and argument are cast and what is called on them, such as submitting a recorded voice
 * post, hiding a post menu and then blocking its author, or navigating to a route. Each branch
 * casts its inputs, so the caller must pass a receiver and argument whose runtime types match the
 * chosen kind.
 */
package feature.square.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel
import com.ixvera.globalchat.navigation.AppRoutes

/**
 * No-arg action lambda shared by several Compose call sites; [kind] selects the action.
 */
internal class VoiceActionLambda(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            RECORD_SUBMIT -> {
                // The state is read when the action runs, not when the object is built, so the
                // latest value is submitted.
                val state = (argument as MutableState<VoiceSquareState>).value
                (receiver as VoiceRecordViewModel).submitPost(state)
            }
            DETAIL_HIDE_AND_BLOCK -> {
                val model = receiver as WeldeLiaDetailViewModel
                model.hidePostMenu()
                model.blockUser((argument as WeldeLia).userId)
            }
            NAVIGATE_CERT -> {
                // Navigate to certification screen
                val route = AppRoutes.CertificationInfoInput.createRoute(argument as String)
                (receiver as NavHostController).navigate(route)
            }
            HIDE_AND_NAVIGATE_GOLD -> {
                (receiver as VoiceSquareViewModel).hideGiftPanel()
                val route = AppRoutes.MyGold.route
                (argument as NavController).navigate(route)
            }
            else -> {
                // Any kind outside 0 to 3 lands here and expects an InteractiveMessageViewModel
                // with a WeldeLia.
                val model = receiver as InteractiveMessageViewModel
                model.hidePostMenu()
                model.blockUser((argument as WeldeLia).userId)
            }
        }
    }

    private companion object {
        const val RECORD_SUBMIT = 0
        const val DETAIL_HIDE_AND_BLOCK = 1
        const val NAVIGATE_CERT = 2
        const val HIDE_AND_NAVIGATE_GOLD = 3
    }
}
