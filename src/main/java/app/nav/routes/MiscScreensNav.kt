/*
 * Maps a case number fixed at construction to one no-argument navigation action. Cases 0, 4, 6 and
 * 9 open a fixed screen; every other case, including numbers outside 0 to 10, pops the back stack.
 * The returned value is always Unit, typed as Any to fit Function0.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

/** Navigation callbacks without arguments, selected by [caseId]. */
class MiscScreensNav(
    val navController: NavHostController,
    val caseId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (caseId) {
            0 -> navController.navigate(AppRoutes.ChangePwdRoute.route)
            1 -> {
                navController.popBackStack()
            }
            2 -> {
                navController.popBackStack()
            }
            3 -> {
                navController.popBackStack()
            }
            // Plain navigate with no options pushes onto the current stack, so a later pop returns
            // to the caller.
            4 -> navController.navigate(AppRoutes.AccountRoute.route)
            5 -> {
                navController.popBackStack()
            }
            6 -> navController.navigate(AppRoutes.ReportRoute.route)
            7 -> {
                navController.popBackStack()
            }
            8 -> {
                navController.popBackStack()
            }
            9 -> navController.navigate(AppRoutes.HistoryRoute.route)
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
