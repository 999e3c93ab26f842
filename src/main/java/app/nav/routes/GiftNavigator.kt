/*
 * Serves three callbacks that share one untyped target. Selector 0 reads it as a
 * NavHostController, 1 as a MutableState<MediaViewState?>, and other values as a ProfileViewModel.
 * A target of the wrong type throws ClassCastException when invoked, and every branch returns
 * Unit.
 */
package app.nav.routes

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel
import app.home.screen.MediaViewState

class GiftNavigator(
    val target: Any,
    val selector: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (selector) {
            0 -> {
                val points = p1 as Double
                val gold = p2 as Double
                (target as NavHostController).navigate("points_mall/$points/$gold")
                return Unit
            }
            1 -> {
                val images = p1 as List<String>
                val index = p2 as Int
                (target as MutableState<MediaViewState?>).value =
                    MediaViewState.ImagePreview(images, index)
                return Unit
            }
            else -> {
                val gift = p1 as Gift
                val count = p2 as Int
                with(target as ProfileViewModel) {
                    sendGift(gift, count)
                    hideGiftPanel()
                }
                return Unit
            }
        }
    }
}
