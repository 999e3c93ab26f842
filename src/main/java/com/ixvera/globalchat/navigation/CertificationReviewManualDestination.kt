/*
 * Builds the manual certification review screen for one back stack entry. It reads certType and
 * looks for the info input entry of the same type, so that both screens use one
 * CertificationViewModel. It also hands the screen a navigator that survives recomposition.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixvera.globalchat.feature.certification.ui.CertificationReviewManualScreen
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel
import app.nav.routes.CertificationReviewNav

class CertificationReviewManualDestination(
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // A missing certType falls back to "idcard", which also decides which input entry is
        // looked up below.
        val certType: String = entry.arguments
            ?.getString("certType")
            ?: "idcard"

        // Share the view model with the info input screen when it is still on the back stack
        val certInputEntry = remember(controller, certType) {
            // getBackStackEntry throws when no matching entry is on the back stack; runCatching
            // turns that case into null.
            runCatching {
                // For certType "idcard" the path asked for is certification_info_input/idcard,
                // built with the input route's own createRoute.
                controller.getBackStackEntry(NavRoute.CertificationInfoInput.createRoute(certType))
            }.getOrNull()
        }

        // Without the input entry the view model is scoped to this entry, so it starts empty
        // instead of sharing entered data.
        val viewModel: CertificationViewModel = certInputEntry?.let { parentEntry ->
            hiltViewModel<CertificationViewModel>(parentEntry)
        } ?: hiltViewModel<CertificationViewModel>()

        // Keyed on the controller only, so one CertificationReviewNav is reused across
        // recompositions and rebuilt only when the controller changes.
        val navigateToPrefectInfoInput = remember(controller) {
            CertificationReviewNav(controller, 0)
        }

        // certType is passed alongside the view model, so the screen knows the type even when the
        // view model starts fresh.
        CertificationReviewManualScreen(
            certType = certType,
            viewModel = viewModel,
            navigateToPrefectInfoInput = navigateToPrefectInfoInput
        )
    }
}
