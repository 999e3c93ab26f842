/*
 * Turns the gold shop screen into a destination: back pops, detail pushes the gold detail route,
 * and pay pushes a payment route.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.wallet.ui.MyGoldScreen

class MyGoldScreenDestination(private val controller: NavHostController) {
    /**
     * The pay callback hands the chosen gold type, its price and the fixed "gold" label to
     * AppRoutes.PaymentRoutes.route to build that route.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The screen also gets the controller itself, for back and the payment result.
        MyGoldScreen(
            navController = controller,
            onBackClick = { controller.popBackStack() },
            onDetailClick = { controller.navigate(AppRoutes.GoldDetail.route) },
            onPayClick = { goldTypeId, price -> controller.navigate(AppRoutes.PaymentRoutes.route(goldTypeId, price, "gold")) }
        )
    }
}
