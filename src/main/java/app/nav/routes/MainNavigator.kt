package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

/**
 * Selectors 0, 1, 2 and 4 only pop back. Selector 5 and any unlisted value, including a negative
 * one, are held out and do nothing.
 */
class MainNavigator(
    val controller: NavHostController,
    val selector: Int,
) : () -> Unit {
    override fun invoke() {
        when (selector) {
            0 -> controller.popBackStack()
            1 -> controller.popBackStack()
            2 -> controller.popBackStack()
            3 -> controller.navigate(AppRoutes.ExploreRoute.route)
            4 -> controller.popBackStack()
            5 -> {
                // Held out until the route it names is worked out.
                // controller.navigate(AppRoutes.NotificationsRoute.route)
            }
            6 -> controller.navigate(AppRoutes.MyPostsRoute.route)
            7 -> controller.navigate(AppRoutes.WalletRoute.route)
            else -> {
                // Held out until the route it names is worked out.
                // controller.navigate(AppRoutes.ActionRoute.route) { launchSingleTop = true }
            }
        }
    }
}
