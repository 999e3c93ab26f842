/*
 * Reuses the current-phone verification screen for the pay-password path, giving it a fixed SMS
 * event type plus its own back and success handlers built from the navController.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.ui.VerifyCurrentPhoneScreen
import app.nav.routes.MainTabsNav
import app.nav.routes.MenuNavigator

class VerifyPayPasswordPhoneRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The string changePayPwd is passed to the screen unchanged; back uses a bound invoke
        // reference, and success uses the MenuNavigator object itself.
        VerifyCurrentPhoneScreen(
            onBack = MainTabsNav(navController, 9)::invoke,
            onVerified = MenuNavigator(navController, 8),
            smsEventType = "changePayPwd"
        )
    }
}
