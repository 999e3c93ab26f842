/*
 * Opens the register screen and wires each of its exits to the one NavHostController: success and
 * both legal pages go through navigator objects, while back and the login link just pop the stack.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import auth.ui.RegisterScreen
import app.nav.routes.LegalPageNavigator
import app.nav.routes.RouteNavigator

/**
 * 注册页路由。
 * 账号类型由导航参数 accountType 决定，缺省为 phone。
 */
class RegisterRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Any string present is passed through unchecked; only a missing argument falls back.
        val accountType = entry.arguments?.getString("accountType") ?: "phone"
        // Register success goes on through RouteNavigator with needImproveProfile; going to
        // the login screen and back both pop back to it.
        val onRegisterSuccess = remember(controller) { RouteNavigator(controller, 2) }
        // remember keyed on controller keeps the same navigator across recompositions, so the
        // screen gets a stable callback, and a new controller yields new navigators.
        val onUserAgreement = remember(controller) { LegalPageNavigator(controller, 0) }
        val onPrivacyPolicy = remember(controller) { LegalPageNavigator(controller, 7) }
        RegisterScreen(
            accountType = accountType,
            onNavigateBack = { controller.popBackStack() },
            onRegisterSuccess = onRegisterSuccess,
            onNavigateToLogin = { controller.popBackStack() },
            onNavigateToUserAgreement = onUserAgreement,
            onNavigateToPrivacyPolicy = onPrivacyPolicy,
        )
    }
}
