package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.ui.ChangePasswordScreen

internal class ChangePasswordRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val onComplete: () -> Unit = remember(navController) {
            {
                navController.navigate(AppRoutes.Login.route) {
                    // The view model has logged out. popUpTo(0) inclusive clears the whole back
                    // stack, so the login becomes the only entry and back cannot return to the
                    // password flow.
                    popUpTo(0) { inclusive = true }
                }
            }
        }
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        ChangePasswordScreen(
            onSuccess = onComplete,
            onBackClick = onBack
        )
    }
}
