/*
 * Maps each selector to a no-argument navigation; 2, 7 and any unlisted value pop the back stack,
 * and the rest open a fixed route.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

class MenuNavigator(
    val controller: NavHostController,
    val selector: Int,
) : () -> Unit {
    override fun invoke() {
        when (selector) {
            // With inclusive = false, popUpTo clears the entries above MainRoutes but keeps
            // MainRoutes, and launchSingleTop avoids a second AlternateRoute copy when one is
            // already on top.
            0 -> controller.navigate(AppRoutes.AlternateRoute.route) {
                popUpTo(AppRoutes.MainRoutes.route) { inclusive = false }
                launchSingleTop = true
            }
            1 -> controller.navigate(AppRoutes.MallRoute.route)
            2 -> controller.popBackStack()
            3 -> controller.navigate(AppRoutes.HomeRoute.route)
            4 -> controller.navigate(AppRoutes.GiftRoute.route)
            5 -> controller.navigate(AppRoutes.TopicRoute.route)
            6 -> controller.navigate(AppRoutes.ContactUs.route)
            7 -> controller.popBackStack()
            8 -> controller.navigate(AppRoutes.CommentsRoute.route)
            else -> {
                controller.popBackStack()
            }
        }
    }
}
