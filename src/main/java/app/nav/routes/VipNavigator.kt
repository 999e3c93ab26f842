/*
 * Opens a payment screen from three positional arguments, cast to String, Double and String for
 * PaymentRoutes.route; a wrong or null argument throws before navigating.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

class VipNavigator(
    val controller: NavHostController,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        controller.navigate(
            AppRoutes.PaymentRoutes.route(
                p1 as String,
                p2 as Double,
                p3 as String,
            ),
        )
    }
}
