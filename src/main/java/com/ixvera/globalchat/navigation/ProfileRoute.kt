/*
 * Builds the profile destination: reads userId from the back-stack entry, hands ProfileScreen
 * callbacks that pop or navigate the shared controller, and reloads Home's user list after a block
 * when Home is on the back stack.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.profile.ui.ProfileScreen
import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel
import app.nav.routes.GoldNavigator
import routes.ReceiverType
import app.nav.routes.RouteNavigator

class ProfileRoute(private val controller: NavHostController) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // A missing userId argument becomes an empty string, so the screen never receives null.
        val userId = entry.arguments?.getString("userId") ?: ""
        // Home's list, where it is on the back stack, is reloaded once a block succeeds.
        val home = remember(entry) { runCatching { controller.getBackStackEntry(AppRoutes.Home.route) }.getOrNull() }
        // Scoped to Home's entry rather than this one so the refresh reaches Home's instance;
        // getBackStackEntry throws when Home is absent, runCatching turns that into null, and
        // onBlocked then does nothing.
        val homeViewModel = home?.let { hiltViewModel<NewHomeViewModel>(it) }
        ProfileScreen(
            userId = userId,
            onDetailClick = remember(controller) { { controller.popBackStack(); Unit } },
            onProfileStatusClick = remember(controller) { GoldNavigator(controller, 1) },
            onMultipleAccountsClick = remember(controller) { ReceiverType(controller) },
            onGoldRecordClick = remember(controller) { RouteNavigator(controller, 3) },
            onBackClick = remember(controller) { { controller.popBackStack(); Unit } },
            onRechargeClick = remember(controller) { { controller.navigate(AppRoutes.MyGold.route) } },
            onBlocked = { homeViewModel?.refreshUserList() }
        )
    }
}
