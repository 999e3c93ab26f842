/*
 * Shows the sign-in screen with only a back action, which pops this entry and returns to whatever
 * destination pushed it.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import signin.ui.SignInScreen

internal class SignInRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Remembered per navController, so the lambda stays the same across recompositions.
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        SignInScreen(onBackClick = onBack)
    }
}
