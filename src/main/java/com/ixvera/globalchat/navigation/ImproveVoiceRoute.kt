package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.improve.basicinfo.ImproveVoiceScreen

class ImproveVoiceRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Same pattern as the other Improve routes: back pops this screen, next goes on to the
        // intro step.
        ImproveVoiceScreen(
            onNavigateBack = { navController.popBackStack() },
            onNavigateNext = { navController.navigate(AppRoutes.HelpRoute.route) }
        )
    }
}
