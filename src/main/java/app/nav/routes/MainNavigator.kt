package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes
import app.ui.actions.NoOpValueLambda

/**
 * Selectors 0, 1, 2 and 4 only pop back. Any unlisted value, including a negative one, navigates
 * to ActionRoute.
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
            5 -> controller.navigate(AppRoutes.NotificationsRoute.route)
            6 -> controller.navigate(AppRoutes.MyPostsRoute.route)
            7 -> controller.navigate(AppRoutes.WalletRoute.route)
            else -> controller.navigate(AppRoutes.ActionRoute.route, NoOpValueLambda(9))
        }
    }
}
