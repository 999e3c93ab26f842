/*
 * Hosts the password-change method choice: back pops this entry, while the email and phone options
 * each push their own change-password destination on top, so back from either returns here.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.ui.ChangePasswordMethodScreen

internal class ChangePasswordMethodRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        // The screen's old-method option leads to the email route; each callback is remembered per
        // navController, so recompositions hand the screen the same lambda instances.
        val onChangeByEmail: () -> Unit = remember(navController) {
            { navController.navigate(AppRoutes.ChangePasswordByEmail.route) }
        }
        val onChangeByPhone: () -> Unit = remember(navController) {
            { navController.navigate(AppRoutes.ChangePasswordByPhone.route) }
        }
        ChangePasswordMethodScreen(
            onBack = onBack,
            onOldMethodClick = onChangeByEmail,
            onPhoneMethodClick = onChangeByPhone
        )
    }
}
