/*
 * Builds the points screen with an injected view model; back pops, and recharge pushes a points
 * mall route carrying the withdrawable and frozen values.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.wallet.ui.PointsScreen
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsViewModel

class PointsScreenDestination(private val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // hiltViewModel scopes the model to the current view model store owner.
        val viewModel: PointsViewModel = hiltViewModel()
        // For withdrawable 120 and frozen 30, the pushed route is "points_mall/120/30".
        PointsScreen(
            model = viewModel,
            onBack = { controller.popBackStack() },
            onRecharge = { withdrawable, frozen ->
                controller.navigate("points_mall/${withdrawable}/${frozen}")
            }
        )
    }
}
