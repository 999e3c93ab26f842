package com.ixvera.globalchat.navigation

import app.ui.actions.SettingsScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.CertificationFlowNav
import app.nav.routes.LegalPageNavigator
import app.nav.routes.MainNavigator
import app.nav.routes.MainTabsNav
import app.nav.routes.MenuNavigator
import app.nav.routes.MiscScreensNav
import app.nav.routes.PopBackNav
import app.nav.routes.RegistrationNav
import app.nav.routes.SettingsNavigator

/**
 * Binds the settings screen to navigation; each callback is built once per controller.
 */
class SettingsRoute(private val controller: NavHostController) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Several callbacks share a navigator type and differ only by the number passed, so
        // onBackClick and onSignOut, or onLogin and onDelete, depend on that number alone.
        // Changing a number retargets that button without any compile error.
        SettingsScreen(
            onBackClick = remember(controller) { PopBackNav(controller, 3) },
            onCertify = remember(controller) { CertificationFlowNav(controller, 6) },
            onBecomeVip = remember(controller) { MainNavigator(controller, 3) },
            onAffairs = remember(controller) { MainTabsNav(controller, 6) },
            onRefermis = remember(controller) { MenuNavigator(controller, 5) },
            onSignOut = remember(controller) { PopBackNav(controller, 4) },
            onDelete = remember(controller) { RegistrationNav(controller, 4) },
            onAccount = remember(controller) { LegalPageNavigator(controller, 5) },
            onLogin = remember(controller) { RegistrationNav(controller, 3) },
            onAgreement = remember(controller) { LegalPageNavigator(controller, 4) },
            onInvite = remember(controller) { MiscScreensNav(controller, 4) },
            onPolicy = remember(controller) { SettingsNavigator(controller, 4) }
        )
    }
}
