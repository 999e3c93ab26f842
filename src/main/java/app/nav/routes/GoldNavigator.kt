/*
 * Shares one untyped target across three callbacks. Selectors 0 and 1 read it as a
 * NavHostController for the gold payment and report routes. Other values read it as a
 * ProfileViewModel and pass result and error to ProfileViewModel.onVoiceDurationLoaded. That last
 * branch returns whatever the call returns; the others return Unit.
 */
package app.nav.routes

import android.net.Uri
import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel

class GoldNavigator(
    val target: Any,
    val selector: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (selector) {
            0 -> {
                val goldTypeId = p1 as String
                val price = p2 as Double
                (target as NavHostController).navigate(
                    AppRoutes.PaymentRoutes.route(goldTypeId, price, "gold"),
                )
                return Unit
            }
            1 -> {
                val targetUserId = p1 as String
                val userNickname = p2 as String
                // The profile's report entry: the report page for this user.
                (target as NavHostController).navigate(
                    "report/$targetUserId/${Uri.encode(userNickname)}",
                )
                return Unit
            }
            else -> {
                val result = p1 as Int?
                val error = p2 as Exception?
                return ProfileViewModel.onVoiceDurationLoaded(target as ProfileViewModel, result, error)
            }
        }
    }
}
