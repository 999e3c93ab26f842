/*
 * Shows the photo upload step for a certificate type read from the route, wiring back, submit and
 * view-state callbacks to objects that share the navigation controller.
 */
package com.ixvera.globalchat.navigation

import app.ui.actions.StateCallback
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixvera.globalchat.feature.certification.ui.CertificationPhotoUploadScreen
import app.ui.components.ClickActionThunk
import app.nav.routes.LegalPageNavigator

/** 证件照拍摄上传路由 wrapper（delegate to CertificationPhotoUploadScreen） */
class CertificationPhotoUploadRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // 证件类型取自路由参数，缺省为身份证
        val certType = entry.arguments?.getString("certType") ?: "idcard"
        // The submit and view-state objects both capture the same resolved certType, so whichever
        // fires acts on the type this screen was opened with, or on the default when the argument
        // was absent.
        CertificationPhotoUploadScreen(
            certType = certType,
            onBack = LegalPageNavigator(navController, 1),
            onSubmit = ClickActionThunk(2, navController, certType),
            viewStateCallback = StateCallback(3, navController, certType)
        )
    }
}
