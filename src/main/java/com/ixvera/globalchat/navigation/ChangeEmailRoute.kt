/*
 * Shows the change-email screen as a navigation destination, wiring its back action to a ShopNav
 * built from the shared navController.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.ui.ChangeEmailScreen
import app.nav.routes.ShopNav

class ChangeEmailRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The bound reference ShopNav(...)::invoke builds a new receiver each time this body runs.
        ChangeEmailScreen(
            onBack = ShopNav(navController, 7)::invoke
        )
    }
}
