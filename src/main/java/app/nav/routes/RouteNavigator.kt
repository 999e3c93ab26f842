package app.nav.routes

import androidx.navigation.NavHostController
import app.ui.items.ItemKeyFactory
import com.ixvera.globalchat.feature.certification.ui.NavigationLambdas
import com.ixvera.globalchat.navigation.AppRoutes

/**
 * The selector is fixed for each instance and picks the branch. Renumbering the branches changes
 * what every existing caller does.
 */
class RouteNavigator(
    val controller: NavHostController,
    val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                // A null or non-Boolean value throws here, because the cast is not checked first.
                val isVipRenewal = value as Boolean
                val destination =
                    if (isVipRenewal) {
                        AppRoutes.DestinationRoute
                    } else {
                        AppRoutes.AlternateRoute
                    }
                controller.navigate(destination.route, ItemKeyFactory(7))
            }
            1 -> {
                val userId = value as String
                controller.navigate(AppRoutes.UserProfileRoutes.route(userId))
            }
            2 -> {
                val isVipRenewal = value as Boolean
                val destination =
                    if (isVipRenewal) {
                        AppRoutes.DestinationRoute
                    } else {
                        AppRoutes.AlternateRoute
                    }
                // This picks the destination the same way as selector 0. Only the second navigate
                // argument differs.
                controller.navigate(destination.route, NavigationLambdas(10))
            }
            else -> {
                // Only this branch accepts null. A null id opens the fixed route instead of a
                // post.
                val postId = value as String?
                if (postId != null) {
                    controller.navigate("voice_post/$postId")
                } else {
                    controller.navigate(AppRoutes.RouteConstants4.route)
                }
            }
        }
    }
}
