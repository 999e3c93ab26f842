/*
 * Shows the avatar screen of the Improve sequence and calls the navController directly from
 * lambdas, rather than through separate navigator classes like the account routes do.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.improve.basicinfo.ImproveAvatarScreen

class ImproveAvatarRoute(private val navController: NavHostController) {
    /**
     * Next navigates to whatever route string AppRoutes.PhoneBindRoute holds, pushing it on top so
     * this screen stays beneath; the Boolean from popBackStack is ignored.
     */
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Back pops this screen; next goes on to the voice step.
        ImproveAvatarScreen(
            onNavigateBack = { navController.popBackStack() },
            onNavigateNext = { navController.navigate(AppRoutes.PhoneBindRoute.route) },
        )
    }
}
