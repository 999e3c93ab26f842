package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

/** Navigation callbacks without arguments, selected by [caseId]. */
class MainTabsNav(
    val navController: NavHostController,
    val caseId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Cases 2, 4, 5, 9, 10 and any unlisted caseId pop the back stack; the others navigate to
        // a fixed route.
        when (caseId) {
            0 -> {
                // Held out until the route it pops up to is worked out.
                // navController.navigate(route = AppRoutes.ModalRoute.route) {
                //     popUpTo(AppRoutes.PopUpDestination.route) { inclusive = true }
                //     launchSingleTop = true
                // }
            }
            1 -> {
                // Held out until the route it names is worked out.
                // navController.navigate(AppRoutes.FeedRoute.route)
            }
            2 -> {
                navController.popBackStack()
            }
            3 -> navController.navigate(AppRoutes.HelpRoute.route)
            4 -> {
                navController.popBackStack()
            }
            5 -> {
                navController.popBackStack()
            }
            6 -> navController.navigate(AppRoutes.InviteRoute.route)
            7 -> navController.navigate(AppRoutes.AgreementRoute.route)
            8 -> {
                navController.navigate(AppRoutes.BlacklistRoute.route)
            }
            9 -> {
                navController.popBackStack()
            }
            10 -> {
                navController.popBackStack()
            }
            else -> {
                navController.popBackStack()
            }
        }
        // Unit satisfies the Function0<Any> return type.
        return Unit
    }
}
