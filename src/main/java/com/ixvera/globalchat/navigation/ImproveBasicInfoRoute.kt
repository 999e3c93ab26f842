package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.improve.basicinfo.ImproveBasicInfoScreen
import app.nav.routes.MainTabsNav
import app.nav.routes.MenuNavigator

class ImproveBasicInfoRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Each callback is a navigator object built on every composition from the shared
        // controller and a fixed number. The number is passed unchanged.
        ImproveBasicInfoScreen(
            onBack = MainTabsNav(navController, 2),
            onNavigate = MenuNavigator(navController, 1)
        )
    }
}
