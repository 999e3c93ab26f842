package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.MainNavigator
import app.nav.routes.MainTabsNav
import app.nav.routes.MenuNavigator
import app.ui.actions.TeenModeScreen

class TeenModeDestination(
    private val controller: NavHostController,
) {

    @Composable
    fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Keyed on the controller, so all three navigators survive recomposition and are rebuilt
        // only when a different controller instance is passed in. They are back, the agreement and
        // the manual appeal (customer service).
        val rootNav = remember(controller) { MainNavigator(controller, 4) }
        val tabsNav = remember(controller) { MainTabsNav(controller, 7) }
        val pageNav = remember(controller) { MenuNavigator(controller, 6) }
        TeenModeScreen(rootNav, tabsNav::invoke, pageNav)
    }
}
