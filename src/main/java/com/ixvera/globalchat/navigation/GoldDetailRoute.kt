package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.MiscScreensNav
import app.wallet.ui.GoldDetailScreen

/**
 * 金币明细路由。
 */
class GoldDetailRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The mall is the only exit wired here. No back callback is passed and no entry argument
        // is read.
        GoldDetailScreen(
            onNavigateToMall = MiscScreensNav(controller, 3),
        )
    }
}
