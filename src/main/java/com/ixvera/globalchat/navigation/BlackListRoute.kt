/*
 * Shows the blacklist screen for this destination, wiring its back and user-tap callbacks to
 * objects built around the shared navigation controller.
 */
package com.ixvera.globalchat.navigation

import app.ui.actions.BlackListScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.SettingsNavigator
import app.nav.routes.UserNavigator

/** 黑名单页面路由 wrapper（delegate to BlackListScreen） */
class BlackListRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Neither scope nor entry is read, so this screen receives no route arguments.
        BlackListScreen(
            onBack = SettingsNavigator(navController, 5),
            onUserClick = UserNavigator(navController, 2)
        )
    }
}
