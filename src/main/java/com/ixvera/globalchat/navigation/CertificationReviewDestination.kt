/*
 * Shows the certification review screen for the certType argument of this entry. It looks up the
 * photo upload entry for the same certType and picks the view model owner from it, then passes a
 * remembered flow navigator as the back action.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixvera.globalchat.feature.certification.ui.CertificationReviewScreen
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel
import app.nav.routes.CertificationFlowNav

// ── Certification review ──────────────────────────────────────────────────────

/**
 * [CertificationViewModel] 从 photo_upload 的 [NavBackStackEntry]
 * （"certification_photo_upload/{certType}"）scope 共享；
 * 取不到该 entry 时使用当前的 ViewModelStoreOwner。
 */
class CertificationReviewDestination(
    private val controller: NavHostController,
) {

    @Composable
    fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // If the argument is missing, certType falls back to "idcard", so the lookup below targets
        // "certification_photo_upload/idcard".
        val certType = backStackEntry.arguments?.getString("certType") ?: "idcard"

        // Remembered per controller and certType, so the back stack is searched once rather than
        // on every recomposition.
        val photoUploadEntry = remember(controller, certType) {
            // getBackStackEntry throws when no entry has that route; runCatching turns that into
            // null so the fallback below is used.
            runCatching {
                controller.getBackStackEntry("certification_photo_upload/$certType")
            }.getOrNull()
        }

        val viewModel: CertificationViewModel = if (photoUploadEntry != null) {
            hiltViewModel<CertificationViewModel>(photoUploadEntry)
        } else {
            // Without the upload entry, the view model belongs to this destination alone, so state
            // from the upload page is not shared.
            hiltViewModel<CertificationViewModel>()
        }

        CertificationReviewScreen(
            certType = certType,
            model = viewModel,
            onBack = remember(controller) { CertificationFlowNav(controller, 2) }::invoke,
        )
    }
}
