/*
 * Hosts the filter screen and gives it two navigator objects built from the shared controller: a
 * LegalPageNavigator as settingsNavigator and a PostNavigator as navigateToPublish.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.LegalPageNavigator
import app.nav.routes.PostNavigator
import app.ui.filter.FilterScreen

class FilterDestination(
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Both navigators are remembered on the controller, so they are created once and rebuilt
        // only when a different controller arrives.
        val settingsNavigator = remember(controller) {
            LegalPageNavigator(controller, 2)
        }
        val navigateToPublish = remember(controller) {
            PostNavigator(controller, 0)
        }
        
        FilterScreen(
            settingsNavigator = settingsNavigator,
            navigateToPublish = navigateToPublish
        )
    }
}
