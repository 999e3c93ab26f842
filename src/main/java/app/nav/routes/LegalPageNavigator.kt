/*
 * Maps each selector to one no-argument navigation. Selectors 0, 4 and 7 open web pages through
 * WebPageRoutes.webPage, and 4 and 7 open the same page. Selector 5 opens AboutUs. Selectors 1, 2,
 * 3, 6 and 8 pop the back stack.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

class LegalPageNavigator(
    val controller: NavHostController,
    val selector: Int,
) : () -> Unit {
    override fun invoke() {
        when (selector) {
            0 -> {
                controller.navigate(
                    AppRoutes.WebPageRoutes.webPage("https://www.chatsite.example/yszc/zhuce.html?languageType="),
                )
            }
            1 -> controller.popBackStack()
            2 -> {
                controller.popBackStack()
            }
            3 -> controller.popBackStack()
            4 -> {
                controller.navigate(
                    AppRoutes.WebPageRoutes.webPage("https://www.chatsite.example/yszc/yinsi_android.html?languageType="),
                )
            }
            5 -> controller.navigate(AppRoutes.AboutUs.route)
            6 -> {
                controller.popBackStack()
            }
            7 -> {
                controller.navigate(
                    AppRoutes.WebPageRoutes.webPage("https://www.chatsite.example/yszc/yinsi_android.html?languageType="),
                )
            }
            8 -> {
                controller.popBackStack()
            }
            else -> {
                // Selector 9, a negative value or any larger one ends here and pops, so an
                // unexpected selector still leaves the current screen.
                controller.popBackStack()
            }
        }
    }
}
