/*
 * Maps each selector to a no-argument navigation. Selector 0 opens a web page, 2 opens Home and 4
 * opens Profile, while 1, 3, 5 and 6 pop. The fallback does not pop: an unlisted or negative
 * selector opens Feedback.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

class PrivacyNavigator(
    val controller: NavHostController,
    val selector: Int,
) : () -> Unit {
    override fun invoke() {
        when (selector) {
            0 -> controller.navigate(AppRoutes.WebPageRoutes.webPage("https://www.chatsite.example/yszc/yinsi_android.html?languageType="))
            1 -> {
                controller.popBackStack()
            }
            2 -> controller.navigate(AppRoutes.HomeRoute.route)
            3 -> controller.popBackStack()
            4 -> controller.navigate(AppRoutes.ProfileRoute.route)
            5 -> {
                controller.popBackStack()
            }
            6 -> {
                controller.popBackStack()
            }
            else -> controller.navigate(AppRoutes.FeedbackRoute.route)
        }
    }
}
