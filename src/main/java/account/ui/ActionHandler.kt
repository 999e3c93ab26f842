/*
 * Adapts one of several targets to a single (Any?) -> Unit callback and picks the action by kind.
 * Kinds 0 and 1 pass a String to a view model setter, kind 2 stores a TextLayoutResult in a state
 * holder, and any other kind navigates. The target and value must have the types their kind
 * expects, or the casts throw ClassCastException.
 */
package account.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavController
import com.ixvera.globalchat.feature.account.viewmodel.ChangePayPasswordViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel
import com.ixvera.globalchat.navigation.AppRoutes

class ActionHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as ChangePayPasswordViewModel).onOldPayPasswordChange(value as String)
            1 -> (target as ForgotPasswordViewModel).updateAccount(value as String)
            2 -> (target as MutableState<TextLayoutResult?>).value =
                value as TextLayoutResult
            else -> {
                val controller = target as NavController
                // A non-null id opens "voice_post/" plus that id, and null opens the
                // AppRoutes.NewWeldeLia route.
                val lifeId = value as String?
                if (lifeId != null) controller.navigate("voice_post/" + lifeId) else controller.navigate(AppRoutes.NewWeldeLia.route)
            }
        }
    }
}
