/*
 * Shows one help article: reads helpId from the back stack entry and passes it to
 * HelpDetailScreen, with back handled by a LegalPageNavigator built on this controller.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.actions.HelpDetailScreen
import app.nav.routes.LegalPageNavigator

/**
 * 帮助详情路由（接 helpId 参数）。
 */
class HelpDetailRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing helpId or arguments bundle gives an empty string, never null.
        HelpDetailScreen(
            helpId = entry.arguments?.getString("helpId") ?: "",
            onBack = LegalPageNavigator(controller, 8),
        )
    }
}
