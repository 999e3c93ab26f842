/*
 * Turns a String argument into a navigation: selector 0 opens bind_phone for it, 1 opens a user
 * profile unless one is already on top, and other values open the profile unconditionally.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

class UserNavigator(
    val controller: NavHostController,
    val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val argument = value as String
        when (selector) {
            0 -> {
                controller.navigate("bind_phone/$argument")
            }
            1 -> {
                val route = AppRoutes.UserProfileRoutes.route(argument)
                val currentRoute = controller.currentDestination?.route
                // Skip when the user profile screen is already showing
                if (currentRoute != AppRoutes.UserProfileRoutes.route) {
                    controller.navigate(route) { launchSingleTop = true }
                }
            }
            else -> {
                controller.navigate(AppRoutes.UserProfileRoutes.route(argument))
            }
        }
    }
}
