/*
 * Shows the customer-service screen, whose single passed callback, back, is handled by a
 * MainNavigator built from the navController.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.MainNavigator
import app.ui.lambda2.CustomerServiceScreen

class CustomerServiceRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The MainNavigator instance itself is passed, not a method reference.
        CustomerServiceScreen(onBack = MainNavigator(navController, 1))
    }
}
