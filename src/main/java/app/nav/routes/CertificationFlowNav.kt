/*
 * Maps a case number fixed at construction to one navigation action, so each instance works as a
 * no-argument callback. Cases 0, 1, 7 to 10 and any unlisted number pop the back stack; invoke
 * always returns Unit, typed as Any to fit Function0.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

/** Navigation callbacks without arguments, selected by [caseId]. */
class CertificationFlowNav(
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
            // Pops down to Home, then opens the modal; launchSingleTop stops a repeated call from
            // stacking a second copy of it.
            2 -> navController.navigate(route = AppRoutes.ModalRoute.route) {
                popUpTo(AppRoutes.MainRoutes.Home)
                launchSingleTop = true
            }
            3 -> {
                // Set before popping, while previousBackStackEntry is still the screen being
                // returned to, so that screen finds the refresh flag in its saved state.
                navController.previousBackStackEntry?.savedStateHandle?.set("refresh_basic_info", true)
                navController.popBackStack()
            }
            4 -> {
                navController.navigate(AppRoutes.PhoneBindRoute.route)
            }
            5 -> navController.navigate(AppRoutes.AgreementRoute.route)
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
            10 -> {
                navController.popBackStack()
            }
            else -> {
                navController.popBackStack()
            }
        }
        return Unit
    }
}
