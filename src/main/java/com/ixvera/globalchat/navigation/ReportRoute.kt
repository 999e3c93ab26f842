/*
 * Shows the report screen without reading any entry argument; popping the back stack is its only
 * exit.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.callbacks.ReportScreen

/**
 * 举报页路由。
 */
class ReportRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The pop result is ignored, so back on the first destination does nothing more here.
        ReportScreen(
            onBack = { controller.popBackStack() },
        )
    }
}
