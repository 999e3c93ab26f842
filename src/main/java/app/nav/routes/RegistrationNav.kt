/*
 * Maps a case number fixed at construction to one no-argument navigation action. Cases 3 and 7
 * both open the same page in the web view, case 4 opens the service screen, and case 6 opens
 * Settings after popping the stack; case 0 does nothing and the rest pop. invoke always returns
 * Unit.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

/** Navigation callbacks without arguments, selected by [caseId]. */
class RegistrationNav(
    val navController: NavHostController,
    val caseId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (caseId) {
            // No navigation happens for this case, so invoking it leaves the back stack unchanged.
            0 -> {
                // Held out until the options it navigates with are worked out.
                // navController.navigate(route = AppRoutes.ModalRoute.route, builder = SquareNavLambda(3))
            }
            1 -> {
                navController.popBackStack()
            }
            2 -> {
                navController.popBackStack()
            }
            3 -> navController.navigate(
                AppRoutes.WebViewRoute.route(
                    "https://www.chatsite.example/yszc/zhuce.html?languageType="
                )
            )
            4 -> navController.navigate(AppRoutes.ServiceRoute.route)
            5 -> {
                navController.popBackStack()
            }
            6 -> {
                navController.navigate(route = AppRoutes.SettingsRoute.route) {
                    popUpTo(0) { inclusive = true }
                }
            }
            // Same destination as case 3, so both callers land on the same page.
            7 -> navController.navigate(
                AppRoutes.WebViewRoute.route(
                    "https://www.chatsite.example/yszc/zhuce.html?languageType="
                )
            )
            8 -> {
                navController.popBackStack()
            }
            else -> {
                navController.popBackStack()
            }
        }
        return Unit
    }
}
