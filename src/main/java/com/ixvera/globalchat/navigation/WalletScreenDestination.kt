package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.wallet.ui.WalletScreen

class WalletScreenDestination(private val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The two values goldShopNav receives are dropped, so every call opens the same
        // "gold_shop" route whatever they are.
        WalletScreen(
            stackNavigator = controller,
            pointsNav = { controller.navigate("points") },
            shopNav = { controller.navigate("shop") },
            goldShopNav = { _, _ -> controller.navigate("gold_shop") }
        )
    }
}
