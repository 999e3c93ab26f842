package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.improve.basicinfo.ImproveVoiceScreen
import app.nav.routes.MainNavigator
import app.nav.routes.MainTabsNav

class ImproveVoiceRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Same pattern as the other Improve routes: one navigator for onBack and another for
        // onNavigate, both holding this route's controller.
        ImproveVoiceScreen(
            onBack = MainNavigator(navController, 2),
            onNavigate = MainTabsNav(navController, 3)
        )
    }
}
