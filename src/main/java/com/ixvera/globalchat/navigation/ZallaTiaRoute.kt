package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import zallatia.ui.ZallaTiaScreen
import app.nav.routes.AgreementNavigator
import app.nav.routes.MainNavigator
import app.nav.routes.SettingsNavigator

/** 互相喜欢页面路由 wrapper（delegate to ZallaTiaScreen） */
class ZallaTiaRoute(private val navController: NavHostController) {
    /**
     * Three callbacks of distinct classes share one controller; the screen decides when each
     * fires, so this wrapper holds no state of its own.
     */
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ZallaTiaScreen(
            onBack = SettingsNavigator(navController, 9),
            onUserClick = AgreementNavigator(navController, 2),
            onLikeMe = MainNavigator(navController, 8)
        )
    }
}
