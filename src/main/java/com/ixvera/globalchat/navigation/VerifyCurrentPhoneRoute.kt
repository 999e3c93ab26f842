/*
 * Shows the current-phone verification screen, with back handled by a CertificationFlowNav and
 * success handled by a MainNavigator, both built from the shared navController.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.ui.VerifyCurrentPhoneScreen
import app.nav.routes.CertificationFlowNav
import app.nav.routes.MainNavigator

class VerifyCurrentPhoneRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // smsEventType is left out here, unlike in VerifyPayPasswordPhoneRoute, which reuses this
        // same screen with its own value.
        VerifyCurrentPhoneScreen(
            onBack = CertificationFlowNav(navController, 8)::invoke,
            onVerified = MainNavigator(navController, 6)
        )
    }
}
