/*
 * A function object: invoking it with a user id navigates the given controller to that user's
 * profile route.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

/** Opens a user's profile from a post or comment. */
class ProfileNav(val navController: NavHostController) : (String) -> Unit {
    override fun invoke(userId: String) {
        navController.navigate(AppRoutes.UserProfileRoutes.route(userId))
    }
}
