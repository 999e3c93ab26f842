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
        // Several callbacks share a navigator type and differ only by the number passed, so onBack
        // and onBlacklist, or onUserAgreement and onTeenMode, depend on that number alone.
        // Changing a number retargets that button without any compile error. The navigators that
        // return Any are passed as their invoke, which the screen's () -> Unit takes.
        SettingsScreen(
            onBack = remember(controller) { PopBackNav(controller, 3) }::invoke,
            onLogout = remember(controller) { CertificationFlowNav(controller, 6) }::invoke,
            onAccountSecurity = remember(controller) { MainNavigator(controller, 3) },
            onInfoPermission = remember(controller) { MainTabsNav(controller, 6) }::invoke,
            onChat = remember(controller) { MenuNavigator(controller, 5) },
            onBlacklist = remember(controller) { PopBackNav(controller, 4) }::invoke,
            onTeenMode = remember(controller) { RegistrationNav(controller, 4) }::invoke,
            onAboutUs = remember(controller) { LegalPageNavigator(controller, 5) },
            onUserAgreement = remember(controller) { RegistrationNav(controller, 3) }::invoke,
            onPrivacyPolicy = remember(controller) { LegalPageNavigator(controller, 4) },
            onHelpFeedback = remember(controller) { MiscScreensNav(controller, 4) }::invoke,
            onCancelAccount = remember(controller) { SettingsNavigator(controller, 4) }
        )
    }
}
