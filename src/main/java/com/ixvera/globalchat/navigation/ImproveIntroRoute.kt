package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.improve.basicinfo.ImproveIntroScreen
import app.nav.routes.MenuNavigator
import app.nav.routes.PopBackNav

class ImproveIntroRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Both navigators receive the number 2 but are different classes, so the screen gets two
        // distinct callbacks.
        ImproveIntroScreen(
            onBack = MenuNavigator(navController, 2),
            onNavigate = PopBackNav(navController, 2)
        )
    }
}
