/*
 * Maps a case number fixed at construction to one no-argument navigation action. Case 3 does
 * nothing, cases 4 and 5 open the wallet and order screens, case 6 opens Settings after popping
 * the stack, and every other case pops. The result is always Unit.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

/** Navigation callbacks without arguments, selected by [caseId]. */
class ShopNav(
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
                navController.popBackStack()
            }
            // No navigation for this case; invoking it leaves the back stack as it was.
            3 -> {
                // Held out until the route it names is worked out.
                // navController.navigate(AppRoutes.FeedRoute.route)
            }
            4 -> navController.navigate(AppRoutes.WalletRoute.route)
            5 -> navController.navigate(AppRoutes.OrderRoute.route)
            6 -> {
                navController.navigate(route = AppRoutes.SettingsRoute.route) {
                    popUpTo(0) { inclusive = true }
                }
            }
            7 -> {
                navController.popBackStack()
            }
            else -> {
                navController.popBackStack()
            }
        }
        return Unit
    }
}
