/*
 * Shows the change-phone screen and routes its back click and its change-success event to handlers
 * built on the shared navController.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.ui.ChangePhoneScreen
import app.nav.routes.PopBackNav
import app.nav.routes.RegistrationNav

class ChangePhoneRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Each callback is a bound invoke reference whose receiver, a PopBackNav or a
        // RegistrationNav, gets navController and its own integer.
        ChangePhoneScreen(
            onBackClick = PopBackNav(navController, 7)::invoke,
            onChangeSuccess = RegistrationNav(navController, 6)::invoke
        )
    }
}
