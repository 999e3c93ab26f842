/*
 * Shows the teen mode agreement screen with a back action that goes through a PopBackNav built on
 * the controller.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.PopBackNav
import app.ui.actions.TeenModeAgreementScreen

class TeenModeAgreementDestination(
    private val controller: NavHostController,
) {

    @Composable
    fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The navigator is remembered per controller, so the invoke reference passed as onBack
        // stays stable across recompositions.
        TeenModeAgreementScreen(onBack = remember(controller) { PopBackNav(controller, 5) }::invoke)
    }
}
