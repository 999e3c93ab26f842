/*
 * Runs one of several click actions chosen by an integer id and acts as a no-argument callback.
 * Each branch casts the constructor's receiver and payload to its own pair of types, so each id
 * needs those types or invoke throws a ClassCastException.
 */
package app.ui.components

import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel
import com.ixvera.globalchat.navigation.AppRoutes

internal class ClickActionThunk(
    private val actionId: Int,
    private val receiver: Any?,
    private val payload: Any?,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                val chosen = receiver as Gift?
                (payload as MutableState<Gift?>).value = chosen
            }
            1 -> {
                // The state's number is truncated by toInt, so 2.7 reaches the callback as 2.
                val amount = ((payload as MutableState<Number>).value).toInt()
                (receiver as (Int) -> Unit)(amount)
            }
            2 -> {
                val route = AppRoutes.Detail.createRoute(payload as String)
                (receiver as NavHostController).navigate(route)
            }
            3 -> {
                (payload as MutableState<Boolean>).value = false
                Log.d("EditProfile", "用户同意，请求定位权限")
                (receiver as ActivityResultLauncher<String>).launch("android.permission.ACCESS_COARSE_LOCATION")
            }
            else -> {
                // Any id outside 0 to 3 lands here; the menu is hidden before the post whose
                // postId comes from the payload is deleted.
                val viewModel = receiver as InteractiveMessageViewModel
                viewModel.hidePostMenu()
                viewModel.deletePost((payload as WeldeLia).postId)
            }
        }
    }
}
