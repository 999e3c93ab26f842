package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.ui.ChangePasswordByPhoneScreen

internal class ChangePasswordByPhoneRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val onComplete: () -> Unit = remember(navController) {
            {
                // Clearing up to the graph root leaves Home as the only entry, so back cannot
                // reopen the phone flow or the method choice.
                navController.navigate(AppRoutes.Home.route) {
                    popUpTo(0) { inclusive = true }
                }
            }
        }
        ChangePasswordByPhoneScreen(
            onBack = onBack,
            onSuccess = onComplete
        )
    }
}
