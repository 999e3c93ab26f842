package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.improve.basicinfo.ImproveIntroScreen

class ImproveIntroRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Back pops this screen. The last step opens Home (ModalRoute) with every profile step
        // popped, from ImproveBasicInfo (DestinationRoute) on.
        ImproveIntroScreen(
            onNavigateBack = { navController.popBackStack() },
            onNavigateNext = {
                navController.navigate(AppRoutes.ModalRoute.route) {
                    popUpTo(AppRoutes.DestinationRoute.route) { inclusive = true }
                }
            }
        )
    }
}
