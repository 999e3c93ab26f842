/*
 * Wraps the chat settings screen as a navigation destination whose only action, back, pops the top
 * entry off the shared controller's stack.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.actions.ChatSettingsScreen

class ChatSettingsScreenDestination(private val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ChatSettingsScreen(
            onBack = { controller.popBackStack() }
        )
    }
}
