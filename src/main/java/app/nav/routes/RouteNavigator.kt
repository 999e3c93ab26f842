/*
 * Reads value by selector. For selectors 0 and 2 it is a Boolean (isVipRenewal) that picks the
 * screen after sign-in. For 1 it is a user id that opens a profile. For other values it is an
 * optional post id.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

class RouteNavigator(
    val controller: NavHostController,
    val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                val isVipRenewal = value as Boolean
                val destination =
                    if (isVipRenewal) {
                        AppRoutes.DestinationRoute
                    } else {
                        AppRoutes.AlternateRoute
                    }
                // true picks DestinationRoute and false picks AlternateRoute; inclusive = true
                // then removes Login and the entries above it from the back stack.
                controller.navigate(destination.route) { popUpTo(AppRoutes.Login.route) { inclusive = true } }
            }
            1 -> {
                val userId = value as String
                controller.navigate(AppRoutes.UserProfileRoutes.route(userId))
            }
            2 -> {
                val isVipRenewal = value as Boolean
                val destination =
                    if (isVipRenewal) {
                        AppRoutes.DestinationRoute
                    } else {
                        AppRoutes.AlternateRoute
                    }
                // This picks the destination and clears the sign-in screens the same way as
                // selector 0.
                controller.navigate(destination.route) { popUpTo(AppRoutes.Login.route) { inclusive = true } }
            }
            else -> {
                // The nullable cast lets null through, but a non-null value that is not a String
                // still throws.
                val postId = value as String?
                if (postId != null) {
                    // For example, postId "p42" opens voice_post/p42, while a null postId opens
                    // RouteConstants4 instead.
                    controller.navigate("voice_post/$postId")
                } else {
                    controller.navigate(AppRoutes.RouteConstants4.route)
                }
            }
        }
    }
}
