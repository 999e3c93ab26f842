package com.ixvera.globalchat.navigation

import app.ui.actions.AboutUsScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.PrivacyNavigator
import app.nav.routes.ShopNav

/** 关于我们路由 wrapper（delegate to AboutUsScreen） */
class AboutUsRoute(private val navController: NavHostController) {
    /**
     * The route's registration calls this with the destination's scope and back stack entry.
     */
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AboutUsScreen(
            onBack = PrivacyNavigator(navController, 3),
            onServiceClick = ShopNav(navController, 4)::invoke,
            onCertInfoClick = { navController.navigate(AppRoutes.CertInfo.route) }
        )
    }
}
