/*
 * Navigates to a route built from a string argument, with the route family chosen by a case number
 * fixed at construction. Cases 0 and 2 lead to the same photo upload route, and any case other
 * than 0, 1 or 2 opens help detail.
 */
package app.nav.routes

import androidx.navigation.NavHostController

/** Navigation callbacks taking one string argument, selected by [caseId]. */
class CertificationNav(
    val navController: NavHostController,
    val caseId: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> {
                // The cast throws ClassCastException if p1 is not a String, including null.
                val certType = p1 as String
                navController.navigate("certification_photo_upload/$certType")
            }
            1 -> {
                val accountType = p1 as String
                navController.navigate("forgot_password/$accountType")
            }
            2 -> {
                val certType = p1 as String
                navController.navigate("certification_photo_upload/$certType")
            }
            else -> {
                val helpId = p1 as String
                navController.navigate("help_detail/$helpId")
            }
        }
        return Unit
    }
}
