package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import auth.ui.ForgotPasswordScreen

internal class ForgotPasswordRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing argument bundle or accountType key falls back to phone; the value reaches the
        // screen unchecked.
        val accountType = backStackEntry.arguments?.getString("accountType") ?: "phone"
        // The screen is opened from the login screen: back pops to whatever is underneath, and a
        // finished reset pops back to the login screen.
        val onBackClick: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        val onResetSuccess: () -> Unit = remember(navController) {
            { navController.popBackStack(AppRoutes.Login.route, inclusive = false) }
        }
        ForgotPasswordScreen(
            accountType = accountType,
            onBackClick = onBackClick,
            onResetSuccess = onResetSuccess
        )
    }
}
