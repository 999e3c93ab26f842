/*
 * Adapts the info settings screen into a destination with one back action that pops this entry off
 * the controller's stack.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.actions.InfoSettingsScreen

/** Privacy settings; back returns to the settings hub. */
class InfoSettingsScreenDestination(private val controller: NavHostController) {
    /**
     * The scope and entry parameters match the content block of a navigation graph's composable
     * entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        InfoSettingsScreen(
            onBack = { controller.popBackStack() },
        )
    }
}
