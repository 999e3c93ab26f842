/*
 * Shows the certification info screen and gives it a single back callback, passed as a bound
 * reference to a navigator object's invoke.
 */
package com.ixvera.globalchat.navigation

import app.ui.actions.CertInfoScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.MiscScreensNav

/** 认证中心路由 wrapper（delegate to CertInfoScreen） */
class CertInfoRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The scope and entry go unused, and no route arguments are read.
        CertInfoScreen(
            onBack = MiscScreensNav(navController, 5)::invoke
        )
    }
}
