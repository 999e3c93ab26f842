package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.UnmatchScreen

class UnmatchDestination(
    private val controller: NavHostController,
) {

    @Composable
    fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Remembered per controller, so recomposition reuses one back callback instead of creating
        // a new one on every pass.
        UnmatchScreen(popBackNav = remember(controller) { { controller.popBackStack() } })
    }
}
