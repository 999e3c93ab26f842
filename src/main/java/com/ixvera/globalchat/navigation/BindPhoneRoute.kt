package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import auth.ui.BindPhoneScreen
import app.nav.routes.AuthNavigator

/**
 * 绑定手机号路由（接 tempToken 参数，缺省为空字符串）。
 */
class BindPhoneRouteContent(val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // An absent tempToken becomes an empty string rather than null, so BindPhoneScreen always
        // receives a non-null value.
        val tempToken = entry.arguments?.getString("tempToken") ?: ""
        // After the binding AuthNavigator goes on to the profile completion or Home; back pops.
        BindPhoneScreen(
            tempToken = tempToken,
            onEnterApp = remember(controller) { AuthNavigator(controller, 1) },
            onBack = { controller.popBackStack() },
        )
    }
}
