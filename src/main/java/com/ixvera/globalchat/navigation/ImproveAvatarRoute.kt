package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.improve.basicinfo.ImproveAvatarScreen
import app.nav.routes.CertificationFlowNav
import app.nav.routes.SettingsNavigator

class ImproveAvatarRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Back and forward use different navigator classes. Swapping the two arguments swaps which
        // navigator the screen calls for going back.
        ImproveAvatarScreen(
            onBack = SettingsNavigator(navController, 1),
            onNavigate = CertificationFlowNav(navController, 4),
        )
    }
}
