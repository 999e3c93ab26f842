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
                // The view model has logged out: clearing up to the graph root leaves the login
                // as the only entry, so back cannot reopen the phone flow or the method choice.
                navController.navigate(AppRoutes.Login.route) {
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
