/*
 * Maps a String argument to one navigation call on controller, with the branch picked by selector
 * when the instance is built; as a (Any?) -> Unit it can be passed where a one-argument callback
 * is expected.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

class AgreementNavigator(
    val controller: NavHostController,
    val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast runs before the branch, so a null or non-String value throws whatever selector
        // holds.
        val argument = value as String
        when (selector) {
            0 -> {
                controller.navigate(AppRoutes.WebPageRoutes.webPage(argument))
            }
            1 -> {
                controller.navigate(AppRoutes.UserProfileRoutes.route(argument))
            }
            else -> {
                val route = AppRoutes.UserProfileRoutes.route(argument)
                val currentRoute = controller.currentDestination?.route
                // Skip when the user profile screen is already showing
                if (currentRoute != AppRoutes.UserProfileRoutes.route) {
                    controller.navigate(route) { launchSingleTop = true }
                }
            }
        }
    }
}
