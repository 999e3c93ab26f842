/*
 * Renders the chat screen for one back-stack entry. It reads the route arguments and URL-decodes
 * the display name and avatar. It gives ChatScreen callbacks that use the shared controller to pop
 * back, open a user profile, or open the gold page.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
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
        // Names and avatars arrive URL-encoded in the route. A missing argument stays null and is
        // never decoded.
        val userName = entry.arguments?.getString("userName")?.let { URLDecoder.decode(it, "UTF-8") }
        val avatar = entry.arguments?.getString("avatar")?.let { URLDecoder.decode(it, "UTF-8") }
        
        ChatScreen(
            userName = userName,
            avatar = avatar,
            onBack = { controller.popBackStack() },
            onUserClick = { userId -> controller.navigate(AppRoutes.UserProfileRoutes.route(userId)) },
            appStateManager = appStateManager,
            onRecharge = { controller.navigate(AppRoutes.MyGold.route) }
        )
    }
}
