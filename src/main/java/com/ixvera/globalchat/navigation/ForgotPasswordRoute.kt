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
        // Plain navigate keeps this screen underneath, so back from Register or Login returns
        // here.
        val onRegisterClick: () -> Unit = remember(navController) {
            { navController.navigate(AppRoutes.Register.route) }
        }
        val onLoginClick: () -> Unit = remember(navController) {
            { navController.navigate(AppRoutes.Login.route) }
        }
        ForgotPasswordScreen(
            accountType = accountType,
            onRegisterClick = onRegisterClick,
            onLoginClick = onLoginClick
        )
    }
}
