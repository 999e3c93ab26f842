/*
 * Opens the detail screen for one post. It reads postId and an optional shouldFocusInput flag from
 * the back stack entry. It then builds four navigator objects from the controller and passes them
 * as the screen's loginNavigator, profileNav, navigateToCommentList and navigateToPostDetail.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.AuthNavigator
import app.nav.routes.CommentAndProfileNav
import app.nav.routes.PrivacyNavigator
import app.nav.routes.ProfileNav
import app.weldelia.ui.WeldeLiaDetailScreen

class WeldeLiaDetailDestination(
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Without a postId the destination returns before any navigator is built, so nothing is
        // shown.
        val postId: String = entry.arguments
            ?.getString("postId")
            ?: return
        
        // 获取 shouldFocusInput 参数，默认为 false
        val shouldFocusInput: Boolean = entry.arguments
            ?.getBoolean("shouldFocusInput", false)
            ?: false

        val loginNavigator = remember(controller) {
            AuthNavigator(controller, 2)
        }
        
        // ProfileNav is the only navigator here that is built without an integer argument.
        val profileNav = remember(controller) {
            ProfileNav(controller)
        }
        val navigateToCommentList = remember(controller) {
            CommentAndProfileNav(controller, 1)
        }
        val navigateToPostDetail = remember(controller) {
            PrivacyNavigator(controller, 7)
        }

        WeldeLiaDetailScreen(
            postId = postId,
            shouldFocusInput = shouldFocusInput,
            loginNavigator = loginNavigator,
            profileNav = profileNav,
            navigateToCommentList = navigateToCommentList,
            navigateToPostDetail = navigateToPostDetail
        )
    }
}
