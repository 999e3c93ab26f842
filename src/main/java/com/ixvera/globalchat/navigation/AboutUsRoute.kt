package com.ixvera.globalchat.navigation

import app.ui.actions.AboutUsScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.PrivacyNavigator
import app.nav.routes.ShopNav

/** 关于我们路由 wrapper（delegate to AboutUsScreen） */
class AboutUsRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    /**
     * The class is itself the composable content lambda a navigation destination takes, so an
     * instance can be registered without wrapping.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AboutUsScreen(
            onPrivacyClick = PrivacyNavigator(navController, 3),
            onServiceClick = ShopNav(navController, 4)
        )
    }
}
