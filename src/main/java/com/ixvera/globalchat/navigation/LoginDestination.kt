/*
 * Builds the six navigators the login screen needs, all wrapping the same controller, and passes
 * them to LoginScreen. The screen calls them for routing, auth, certification, legal pages,
 * privacy and user actions.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import auth.ui.LoginScreen
import app.nav.routes.AuthNavigator
import app.nav.routes.CertificationNav
import app.nav.routes.LegalPageNavigator
import app.nav.routes.PrivacyNavigator
import app.nav.routes.RouteNavigator
import app.nav.routes.UserNavigator

class LoginDestination(
    private val controller: NavHostController,
) {

    /**
     * Declared as an operator, so a LoginDestination instance can be called directly like a
     * function.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Every navigator is remembered with the controller as key, so recomposition reuses the
        // same instances. They are rebuilt only when a different controller is passed in.
        val routeNavigator = remember(controller) { RouteNavigator(controller, 0) }
        val authNavigator = remember(controller) { AuthNavigator(controller, 0) }
        val certificationNav = remember(controller) { CertificationNav(controller, 1) }
        val legalPageNavigator = remember(controller) { LegalPageNavigator(controller, 0) }
        val privacyNavigator = remember(controller) { PrivacyNavigator(controller, 0) }
        val userNavigator = remember(controller) { UserNavigator(controller, 0) }
        // The animation scope and back stack entry are not used; the screen gets only the
        // navigators.
        LoginScreen(
            routeNavigator = routeNavigator,
            authNavigator = authNavigator,
            certificationNav = certificationNav,
            legalPageNavigator = legalPageNavigator,
            privacyNavigator = privacyNavigator,
            userNavigator = userNavigator,
        )
    }
}
