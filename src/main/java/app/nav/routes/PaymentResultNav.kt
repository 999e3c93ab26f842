/*
 * Handles a one-argument result callback: case 0 hands a payment outcome back to the previous
 * screen, and any other case opens a voice post.
 */
package app.nav.routes

import androidx.navigation.NavHostController

/** Navigation callbacks taking one argument, selected by [caseId]. */
class PaymentResultNav(
    val navController: NavHostController,
    val caseId: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> {
                val success = p1 as Boolean
                // Set before popping, while previousBackStackEntry is still the screen being
                // returned to.
                navController.previousBackStackEntry?.savedStateHandle?.set("payment_success", success)
                navController.popBackStack()
            }
            else -> {
                val postId = p1 as String
                navController.navigate("voice_post_detail/$postId?shouldFocusInput=false")
            }
        }
        return Unit
    }
}
