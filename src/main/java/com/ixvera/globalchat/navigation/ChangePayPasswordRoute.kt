/*
 * Shows the change-pay-password screen and gives it two handlers, both built from the same
 * navController: one for going back and one for success.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.ui.ChangePayPasswordScreen
import app.nav.routes.MiscScreensNav
import app.nav.routes.SettingsNavigator

class ChangePayPasswordRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // onBack gets a bound invoke reference, while onSuccess receives the SettingsNavigator
        // instance itself rather than a method reference.
        ChangePayPasswordScreen(
            onBack = MiscScreensNav(navController, 7)::invoke,
            onSuccess = SettingsNavigator(navController, 7)
        )
    }
}
