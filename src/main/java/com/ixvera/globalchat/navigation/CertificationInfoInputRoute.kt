/*
 * Reads the certificate type from the destination's arguments and passes it to both the input
 * screen and the navigator behind its next step, so the review step that follows gets the same
 * type.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixvera.globalchat.feature.certification.ui.CertificationInfoInputScreen
import app.nav.routes.CertificationReviewNav
import app.nav.routes.MiscScreensNav

/** 认证信息录入路由 wrapper（delegate to CertificationInfoInputScreen） */
class CertificationInfoInputRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // 证件类型取自路由参数，缺省为身份证
        val certType = entry.arguments?.getString("certType") ?: "idcard"
        // A missing argument bundle or key yields the default, so certType is never null here.
        CertificationInfoInputScreen(
            certType = certType,
            onBack = MiscScreensNav(navController, 1),
            onNext = CertificationReviewNav(navController, certType, 1)
        )
    }
}
