package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.actions.InfoSettingsScreen

/**
 * Each route string must match one registered in the NavHost graph; navigate throws
 * IllegalArgumentException for an unknown route.
 */
class InfoSettingsScreenDestination(private val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        InfoSettingsScreen(
            onBack = { controller.popBackStack() },
        )
    }
}
