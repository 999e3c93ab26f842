/*
 * Builds the visitor-list destination: passes the type argument, or an empty string when absent,
 * to VisitorListScreen along with three navigators built on the shared controller.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.MiscScreensNav
import app.nav.routes.PrivacyNavigator
import app.nav.routes.UserNavigator
import app.visitor.ui.VisitorListScreen

class VisitorListRoute(private val controller: NavHostController) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val type = entry.arguments?.getString("type") ?: ""
        // Each remembered navigator is rebuilt only when the controller changes, not on every
        // recomposition.
        VisitorListScreen(
            type = type,
            onViewPrivacy = remember(controller) { PrivacyNavigator(controller, 6) },
            onUserClick = remember(controller) { UserNavigator(controller, 1) },
            goToAskMember = remember(controller) { MiscScreensNav(controller, 9) }
        )
    }
}
