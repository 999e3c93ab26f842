package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.wallet.ui.WalletScreen

class WalletScreenDestination(private val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The gold card opens the gold shop; the points card opens the points page, which reloads
        // the two values it is given.
        WalletScreen(
            controller = controller,
            onBack = { controller.popBackStack() },
            onDeposit = { controller.navigate(AppRoutes.MyGold.route) },
            onPayment = { _, _ -> controller.navigate(AppRoutes.Points.route) }
        )
    }
}
