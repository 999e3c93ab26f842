/*
 * Shows the certification type picker, where going back and picking a type both go through
 * navigator objects built around the shared controller.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixvera.globalchat.feature.certification.ui.CertificationTypeSelectScreen
import app.nav.routes.CertificationNav
import app.nav.routes.PopBackNav

/** 认证类型选择路由 wrapper（delegate to CertificationTypeSelectScreen） */
class CertificationTypeSelectRoute(private val navController: NavHostController) {
    /**
     * The route's registration passes its AnimatedContentScope receiver as the first parameter.
     */
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Both callbacks are method references to each navigator's invoke, made anew on every
        // recomposition, and the scope and entry are not read.
        CertificationTypeSelectScreen(
            onBack = PopBackNav(navController, 1)::invoke,
            onSelect = CertificationNav(navController, 2)::invoke
        )
    }
}
