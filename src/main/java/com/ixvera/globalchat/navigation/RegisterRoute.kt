package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import auth.ui.RegisterScreen
import app.nav.routes.LegalPageNavigator
import app.nav.routes.MainTabsNav
import app.nav.routes.PopBackNav
import app.nav.routes.RegistrationNav
import app.nav.routes.RouteNavigator

/**
 * 注册页路由。
 * 账号类型由导航参数 accountType 决定，缺省为 phone。
 */
class RegisterRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Only an absent accountType becomes "phone". Any other string passes through unchecked.
        val accountType = entry.arguments?.getString("accountType") ?: "phone"
        // onEnterApp uses MainTabsNav while onNavigateToMain uses RegistrationNav, so the two
        // entry paths are separate navigators and cannot be swapped blindly.
        RegisterScreen(
            accountType = accountType,
            onEnterApp = MainTabsNav(controller, 10),
            onOpenLoginMode = RouteNavigator(controller, 2),
            onBack = PopBackNav(controller, 8),
            onNavigateToMain = RegistrationNav(controller, 7),
            onOpenAgreement = LegalPageNavigator(controller, 7),
        )
    }
}
