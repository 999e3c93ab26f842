package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import auth.ui.BindPhoneScreen
import app.nav.routes.AuthNavigator
import app.nav.routes.RegistrationNav

/**
 * 绑定手机号路由（接 tempToken 参数，缺省为空字符串）。
 */
class BindPhoneRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // An absent tempToken becomes an empty string rather than null, so BindPhoneScreen always
        // receives a non-null value.
        val tempToken = entry.arguments?.getString("tempToken") ?: ""
        BindPhoneScreen(
            tempToken = tempToken,
            onBack = AuthNavigator(controller, 1),
            onEnterApp = RegistrationNav(controller, 1),
        )
    }
}
