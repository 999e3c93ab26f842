package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.message.ui.InteractiveMessageScreen
import app.nav.routes.LegalPageNavigator
import app.nav.routes.MallNavigator
import app.nav.routes.PostNavigator
import app.nav.routes.UserNavigator

/** 互动消息页面路由 wrapper（delegate to InteractiveMessageScreen） */
class InteractiveMessageRoute(private val navController: NavHostController) {
    /**
     * All four callbacks are built around this route's one controller, so whatever navigation they
     * trigger acts on the same back stack that hosts this destination.
     */
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        InteractiveMessageScreen(
            onNavigateToPrivacy = LegalPageNavigator(navController, 9),
            onMomentClick = PostNavigator(navController, 1),
            onUserClick = UserNavigator(navController, 2),
            onStoreLinkClick = MallNavigator(navController, 1)
        )
    }
}
