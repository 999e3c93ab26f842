package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.actions.HelpCenterScreen
import app.nav.routes.CertificationNav
import app.nav.routes.PopBackNav
import app.nav.routes.PrivacyNavigator

/**
 * 帮助中心入口（[HelpCenterScreen]）。
 */
class HelpCenterRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Nothing is read from the entry. Back, an article and feedback are the only exits, each a
        // navigator on this controller.
        HelpCenterScreen(
            onBack = PopBackNav(controller, 9)::invoke,
            onNavigateToDetail = CertificationNav(controller, 3)::invoke,
            onFeedback = PrivacyNavigator(controller, 7),
        )
    }
}
