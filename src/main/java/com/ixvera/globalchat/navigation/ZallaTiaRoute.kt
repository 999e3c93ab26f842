package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import zallatia.ui.ZallaTiaScreen
import app.nav.routes.UserNavigator

/** 互相喜欢页面路由 wrapper（delegate to ZallaTiaScreen） */
class ZallaTiaRoute(private val navController: NavHostController) {
    /**
     * Three callbacks share one controller; the screen decides when each fires, so this wrapper
     * holds no state of its own.
     */
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ZallaTiaScreen(
            onBack = { navController.popBackStack() },
            onNavigate = UserNavigator(navController, 1),
            // The corner icon opens the unmatched users.
            onInfo = { navController.navigate(AppRoutes.Unmatch.route) { launchSingleTop = true } }
        )
    }
}
