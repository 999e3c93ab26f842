/*
 * Hands the outer NavHostController and the injected app state and IM managers to HomeScreen,
 * ignoring the animation scope and the back stack entry.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.notification.AppStateManager
import app.home.screen.HomeScreen

/**
 * The managers are held for the life of this object and passed through unchanged on every
 * composition.
 */
class HomeDestination(
    private val controller: NavHostController,
    private val appStateManager: AppStateManager,
    private val imManager: IMManager,
) {

    @Composable
    fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        HomeScreen(
            parentNav = controller,
            appStateManager = appStateManager,
            imManager = imManager,
        )
    }
}
