/*
 * Works as a three-argument function: invoking it with a user id, nickname and avatar navigates
 * the held controller to the chat route built from those three values.
 */
package routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.ChatRoutes

/** Opens the chat with a user from their profile: id, nickname and avatar (see ChatClickLambda). */
class ReceiverType(val controller: NavHostController) : (String, String, String) -> Unit {
    override fun invoke(userId: String, nickname: String, avatar: String) {
        controller.navigate(ChatRoutes.chatRoute(userId, nickname, avatar))
    }
}
