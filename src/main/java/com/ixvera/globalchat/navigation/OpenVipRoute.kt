package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.AgreementNavigator
import app.nav.routes.SettingsNavigator
import app.nav.routes.VipNavigator
import app.vip.OpenVipScreen

/**
 * 开通 VIP 路由。
 */
class OpenVipRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Nothing is read from the entry. Each callback is a navigator on the same controller, and
        // only VipNavigator takes no index.
        OpenVipScreen(
            onBack = SettingsNavigator(controller, 3),
            onNavigateToAgreement = AgreementNavigator(controller, 0),
            onNavigateToVipExplain = VipNavigator(controller),
        )
    }
}
