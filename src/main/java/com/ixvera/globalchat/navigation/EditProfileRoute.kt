/*
 * Hosts the profile editor with a one-shot reload: a saved refresh_basic_info flag is collected as
 * state, handed to the screen as refreshKey, and reset by ProfileRefreshEffect once seen.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import editprofile.ui.EditProfileScreen

internal class EditProfileRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Reads the flag from the route-constants entry, not this one; the lookup is redone only
        // when backStackEntry changes and throws if that route isn't on the back stack.
        val routeConstantsBackStackEntry = remember(backStackEntry) { navController.getBackStackEntry(AppRoutes.RouteConstants.route) }
        val needRefreshState = routeConstantsBackStackEntry.savedStateHandle.getStateFlow("refresh_basic_info", false).collectAsState()
        // When the flag is true the effect writes false, so refreshKey goes true then false; the
        // rerun keyed on false does nothing.
        LaunchedEffect(needRefreshState.value) { ProfileRefreshEffect(needRefreshState, routeConstantsBackStackEntry).invoke() }
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val onNavigateToEditBasicInfo: () -> Unit = remember(navController) {
            { navController.navigate(AppRoutes.EditBasicInfo.route) }
        }
        EditProfileScreen(
            onBack = onBack,
            onNavigateToEditBasicInfo = onNavigateToEditBasicInfo,
            refreshKey = needRefreshState.value
        )
    }
}
