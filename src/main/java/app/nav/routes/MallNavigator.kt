/*
 * Reads its untyped target by selector: as a NavHostController for the points mall (0) or for a
 * chat built by ChatRoutes2.route (1), and otherwise as the MutableState<MediaViewState?> that is
 * set to an image preview. Each branch returns Unit.
 */
package app.nav.routes

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes
import app.home.screen.MediaViewState

class MallNavigator(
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
                val userId = p1 as String
                val userNickname = p2 as String
                (target as NavHostController).navigate(
                    AppRoutes.ChatRoutes2.route(userId, userNickname),
                )
                return Unit
            }
            else -> {
                // This cast checks only that p1 is a List, because element types are erased; a
                // wrong element type fails later, where an item is read as a String.
                val images = p1 as List<String>
                val index = p2 as Int
                (target as MutableState<MediaViewState?>).value =
                    MediaViewState.ImagePreview(images, index)
                return Unit
            }
        }
    }
}
