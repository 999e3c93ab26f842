/*
 * Shows the points detail screen as a destination; since it gets only a back callback, its only
 * navigation is popping itself off the stack.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.wallet.ui.PointsDetailScreen

class PointsDetailScreenDestination(private val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // This call passes no controller, only the back callback.
        PointsDetailScreen(
            onBack = { controller.popBackStack() }
        )
    }
}
