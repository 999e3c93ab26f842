/*
 * Maps a case number fixed at construction to one no-argument navigation action. Case 2 pops down
 * through DestinationRoute and opens the modal, case 4 opens the blacklist, case 6 opens Settings
 * after popping the stack, and case 10 does nothing; all others pop. invoke always returns Unit.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

/** Navigation callbacks without arguments, selected by [caseId]. */
class PopBackNav(
    val navController: NavHostController,
    val caseId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                navController.popBackStack()
            }
            1 -> {
                navController.popBackStack()
            }
            2 -> {
                navController.navigate(route = AppRoutes.ModalRoute.route) {
                    // inclusive removes DestinationRoute itself, so going back from the modal
                    // skips past it.
                    popUpTo(AppRoutes.DestinationRoute.route) { inclusive = true }
                }
            }
            3 -> {
                navController.popBackStack()
            }
            4 -> {
                navController.navigate(AppRoutes.BlacklistRoute.route)
            }
            5 -> {
                navController.popBackStack()
            }
            6 -> {
                navController.navigate(route = AppRoutes.SettingsRoute.route) {
                    popUpTo(0) { inclusive = true }
                }
            }
            7 -> {
                navController.popBackStack()
            }
            8 -> {
                navController.popBackStack()
            }
            9 -> {
                navController.popBackStack()
            }
            // This case performs no navigation, so the callback is a no-op.
            10 -> {
                // Held out until the route it names is worked out.
                // navController.navigate(AppRoutes.FeedRoute.route)
            }
            else -> {
                navController.popBackStack()
            }
        }
        return Unit
    }
}
