/*
 * Maps each selector to a no-argument navigation: 0, 4 and 6 open Settings, Menu and Report, 7
 * reopens Explore, and every other value pops.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

class SettingsNavigator(
    val controller: NavHostController,
    val selector: Int,
) : () -> Unit {
    override fun invoke() {
        when (selector) {
            0 -> controller.navigate(AppRoutes.SettingsRoute.route)
            1 -> controller.popBackStack()
            2 -> controller.popBackStack()
            3 -> {
                controller.popBackStack()
            }
            4 -> controller.navigate(AppRoutes.MenuRoute.route)
            5 -> {
                controller.popBackStack()
            }
            6 -> controller.navigate(AppRoutes.ReportRoute.route)
            // popUpTo Explore with inclusive = true removes the topmost Explore entry and those
            // above it, so the new Explore replaces it instead of stacking on it.
            7 -> controller.navigate(AppRoutes.ExploreRoute.route) {
                popUpTo(AppRoutes.ExploreRoute.route) { inclusive = true }
            }
            8 -> controller.popBackStack()
            9 -> controller.popBackStack()
            else -> controller.popBackStack()
        }
    }
}
