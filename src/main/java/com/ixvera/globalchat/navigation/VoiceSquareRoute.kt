/*
 * Shows the voice recording screen and, once a record is saved, calls refresh on a
 * VoiceSquareViewModel scoped to the home back stack entry rather than to this destination.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import feature.square.ui.VoiceRecordScreen

internal class VoiceSquareRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The view model is shared with the home destination's back stack entry
        val homeBackStackEntry = remember(navController) {
            // Cached per navController; throws if the home route is not on the back stack.
            navController.getBackStackEntry(AppRoutes.Home.route)
        }
        val viewModel: VoiceSquareViewModel = hiltViewModel(viewModelStoreOwner = homeBackStackEntry)
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        // The view model is not passed to the screen; it is reached only through this callback.
        val onRecordSaved: () -> Unit = remember(viewModel) { { viewModel.refresh() } }
        VoiceRecordScreen(
            onBack = onBack,
            onRecordSaved = onRecordSaved
        )
    }
}
