package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.wallet.ui.GoldDetailScreen

/**
 * 金币明细路由。
 */
class GoldDetailRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Back is the only exit. No entry argument is read.
        GoldDetailScreen(
            onBack = { controller.popBackStack() },
        )
    }
}
