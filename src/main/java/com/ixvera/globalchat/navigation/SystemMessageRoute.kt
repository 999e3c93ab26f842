/*
 * Shows the system message screen, whose only callback pops the back stack to return to the
 * previous destination.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.message.ui.SystemMessageScreen

/** 系统消息页面路由 wrapper（delegate to SystemMessageScreen） */
class SystemMessageRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // popBackStack's boolean result is dropped, so nothing further happens here when the stack
        // cannot be popped.
        SystemMessageScreen(
            onBack = { navController.popBackStack() }
        )
    }
}
