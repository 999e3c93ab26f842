/*
 * Puts the cancel-account screen into navigation. Its only callback, onBack, is a bound reference
 * to the invoke of a RegistrationNav built from the controller.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.RegistrationNav
import app.ui.actions.CancelAccountScreen

class CancelAccountDestination(
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Remembered per controller, so the same RegistrationNav and the reference taken from it
        // last across recompositions.
        val registrationNav = remember(controller) {
            RegistrationNav(controller, 5)
        }
        
        CancelAccountScreen(
            onBack = registrationNav::invoke,
        )
    }
}
