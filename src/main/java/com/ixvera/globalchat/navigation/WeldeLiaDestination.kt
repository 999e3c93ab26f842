/*
 * Shows the WeldeLia screen wired to comment, profile and post navigators. A needRefresh flag in
 * this entry's saved state lets the screen reload and then clear the flag.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.CommentAndProfileNav
import app.nav.routes.PostNavigator
import app.weldelia.ui.WeldeLiaScreen

class WeldeLiaDestination(
    private val controller: NavHostController,
) {

    @Composable
    fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // 每次进入页面时清空 othUserId
        backStackEntry.savedStateHandle["othUserId"] = null
        // getStateFlow yields false when the key is absent, and it emits whenever needRefresh is
        // written on this entry's handle.
        val needRefresh = backStackEntry.savedStateHandle
            .getStateFlow("needRefresh", false)
        // Remembered per controller, so one pop callback is kept instead of a new lambda on each
        // pass.
        val onBack: () -> Unit = remember(controller) { { controller.popBackStack() } }
        val commentAndProfileNav = remember(controller) { CommentAndProfileNav(controller, 1) }
        val postNavigator = remember(controller) { PostNavigator(controller, 2) }
        // Keyed on backStackEntry because it writes that entry's handle. Setting the flag back to
        // false stops a later collection from seeing true and refreshing again.
        val onRefreshHandled: () -> Unit = remember(backStackEntry) { { backStackEntry.savedStateHandle["needRefresh"] = false } }

        WeldeLiaScreen(
            needRefresh = needRefresh,
            onBack = onBack,
            onCommentClick = commentAndProfileNav,
            onPostClick = postNavigator,
            onRefreshHandled = onRefreshHandled,
        )
    }
}
