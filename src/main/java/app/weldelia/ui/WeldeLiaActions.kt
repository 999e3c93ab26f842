/*
 * Groups zero-argument actions for several screens, chosen by caseIndex; each case casts receiver,
 * arg1 and arg2 to the types it expects. Several cases first close a menu or dialog on a view
 * model, then hand data to a callback or NavController. The last case only starts a coroutine, and
 * all cases return Unit.
 */
package app.weldelia.ui

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.message.ui.SwipeBackAnimationSecond
import androidx.navigation.NavController
import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsMallViewModel
import com.ixvera.globalchat.navigation.AppRoutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WeldeLiaActions(
    val receiver: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                (receiver as WeldeLiaDetailViewModel).hideCommentMenu()
                // Hides the menu, then passes the comment author's id and nickname, using an empty
                // string for a missing nickname.
                val comment = arg2 as VoiceComment
                (arg1 as (String, String) -> Unit)(comment.userId, comment.nickName ?: "")
            }
            1 -> {
                (receiver as PointsMallViewModel).dismissSuccessDialog()
                (arg1 as () -> Unit)()
                
                // Marks the back stack entry whose route is "wallet" with refresh_wallet = true; a
                // null controller or no such entry skips this without error.
                val navController = arg2 as NavController?
                navController?.currentBackStack?.value?.find { it.destination.route == "wallet" }?.savedStateHandle?.set("refresh_wallet", true)
            }
            2 -> {
                (receiver as BindPhoneViewModel).sendVerificationCode(
                    arg1 as Context,
                    arg2 as String
                )
            }
            3 -> {
                (receiver as VoiceSquareViewModel).hidePostMenu()
                // Opens the chat with the post's author; a null nickname becomes an empty string.
                val post = arg2 as WeldeLia
                (arg1 as NavController).navigate(
                    AppRoutes.ChatRoutes.chatRoute(
                        post.userId,
                        post.nickName ?: ""
                    )
                )
            }
            4 -> {
                val id = (arg1 as HomeUser).id
                (receiver as HomeTabViewModel)
                    .translateSignature(id, arg2 as String)
            }
            else -> {
                // SwipeBackAnimationSecond runs in a coroutine launched on the given scope, so
                // invoke returns before it finishes.
                val animatable = arg1 as Animatable<Float, AnimationVector1D>
                val onBack = arg2 as () -> Unit
                (receiver as CoroutineScope).launch {
                    SwipeBackAnimationSecond(animatable, onBack)
                }
            }
        }
        return Unit
    }
}
