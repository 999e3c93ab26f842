/*
 * Shows the comment list for the post named by the back stack entry's postId argument. Back is
 * handled by popping the controller's back stack.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.weldelia.ui.CommentListScreen

class CommentListDestination(
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // If the arguments bundle or postId is missing, the destination returns early and draws
        // nothing, so CommentListScreen never gets a null id.
        val postId: String = entry.arguments
            ?.getString("postId")
            ?: return

        // Remembered on the controller, so the same instance reaches the screen across
        // recompositions.
        val onBack: () -> Unit = remember(controller) { { controller.popBackStack() } }

        CommentListScreen(
            postId = postId,
            onBack = onBack
        )
    }
}
