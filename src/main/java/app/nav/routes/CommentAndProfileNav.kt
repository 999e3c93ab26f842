/*
 * Turns a string argument into one navigation call, with the target chosen by a case number fixed
 * at construction: 0 for a certification type, 1 for a post's comment list, anything else for a
 * user profile.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.navigation.AppRoutes

/** Navigation callbacks taking one string argument, selected by [caseId]. */
class CommentAndProfileNav(
    val navController: NavHostController,
    val caseId: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> {
                // A null or non-String argument makes this cast throw.
                val certType = p1 as String
                navController.navigate(AppRoutes.CertificationTypeRoute.route(certType))
            }
            1 -> {
                val postId = p1 as String
                navController.navigate("comment_list/$postId")
            }
            else -> {
                val userId = p1 as String
                navController.navigate(AppRoutes.UserProfileRoutes.route(userId))
            }
        }
        return Unit
    }
}
