/*
 * Selector decides how value is read: as an account type for the register route, as a phone flag
 * that picks the screen after login, or as a success flag handed back before popping.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

class AuthNavigator(
    val controller: NavHostController,
    val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                val accountType = value as String
                controller.navigate("register/$accountType")
            }
            1 -> {
                val hasPhone = value as Boolean
                if (hasPhone) {
                    // inclusive = true also drops Login, so Back cannot return to sign-in.
                    controller.navigate(AppRoutes.DestinationRoute.route) { popUpTo(AppRoutes.Login.route) { inclusive = true } }
                } else {
                    controller.navigate(AppRoutes.AlternateRoute.route) { popUpTo(AppRoutes.Login.route) { inclusive = true } }
                }
            }
            else -> {
                val success = value as Boolean
                // Tell the previous screen to reload before going back to it
                controller.previousBackStackEntry?.savedStateHandle?.set("needRefresh", success)
                controller.popBackStack()
            }
        }
    }
}
