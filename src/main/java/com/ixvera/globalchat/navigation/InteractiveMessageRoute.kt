/*
 * Shows the interactive message list and maps each callback to a navigation call, building
 * destination routes as strings from the ids the screen passes up.
 */
package com.ixvera.globalchat.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.message.ui.InteractiveMessageScreen

/** 互动消息页面路由 wrapper（delegate to InteractiveMessageScreen） */
class InteractiveMessageRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The nickname is URI-encoded before it goes into a path segment, so a name with a slash
        // or space still matches the report route's pattern.
        InteractiveMessageScreen(
            onBack = { navController.popBackStack() },
            onImageClick = { postId -> navController.navigate("voice_post_detail/$postId?shouldFocusInput=false") },
            onCopyClick = { userId -> navController.navigate(AppRoutes.UserProfileRoutes.route(userId)) },
            onOpenPost = { userId, nickName -> navController.navigate("report/$userId/${Uri.encode(nickName)}") }
        )
    }
}
