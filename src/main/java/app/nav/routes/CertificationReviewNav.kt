package app.nav.routes

import androidx.navigation.NavHostController

/** Opens a certification review screen for [argument], selected by [caseId]. */
class CertificationReviewNav(
    val navController: NavHostController,
    val argument: String,
    val caseId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Case 0 opens certification_review; every other caseId opens the manual route, both with
        // argument as the last path segment.
        when (caseId) {
            0 -> navController.navigate("certification_review/$argument")
            else -> navController.navigate("certification_review_manual/$argument")
        }
        return Unit
    }
}
