package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.MainNavigator
import app.nav.routes.MainTabsNav
import app.nav.routes.RouteNavigator
import chat.ui.ChatScreen
import com.ixvera.globalchat.core.notification.AppStateManager
import java.net.URLDecoder

/**
 * 聊天路由内容
 */
class ChatRouteContent(
    private val controller: NavHostController,
    private val appStateManager: AppStateManager?
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val chatId = entry.arguments?.getString("chatId")
        // Name and avatar are URL-encoded in the route and decoded here; a missing argument stays
        // null and is not decoded.
        val userName = entry.arguments?.getString("userName")?.let { URLDecoder.decode(it, "UTF-8") }
        val avatar = entry.arguments?.getString("avatar")?.let { URLDecoder.decode(it, "UTF-8") }
        
        // All three navigators wrap the same controller and are remembered per controller, so
        // recomposition keeps the same instances.
        ChatScreen(
            navController = remember(controller) { MainNavigator(controller) },
            mainNavController = remember(controller) { MainTabsNav(controller) },
            globalNavController = remember(controller) { RouteNavigator(controller) },
            appStateManager = appStateManager
        )
    }
}
