package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.vip.OpenVipScreen

/**
 * 开通 VIP 路由。
 */
class OpenVipRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Nothing is read from the entry. A link opens the in-app web page; a purchase opens the
        // payment page with the card's id, price and type.
        OpenVipScreen(
            onBack = { controller.popBackStack() },
            onLinkClick = { url -> controller.navigate(AppRoutes.WebViewRoute.route(url)) },
            onPurchase = { id, price, type -> controller.navigate(AppRoutes.PaymentRoutes.route(id, price, type)) },
        )
    }
}
