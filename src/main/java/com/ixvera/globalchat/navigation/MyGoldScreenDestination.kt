package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.wallet.ui.MyGoldScreen

class MyGoldScreenDestination(private val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // pointsNav discards both of its arguments and always opens "points"; the screen also gets
        // the controller itself for direct navigation.
        MyGoldScreen(
            stackNavigator = controller,
            settingsNav = { controller.navigate("settings") },
            settingsVerifyIdentityNav = { controller.navigate("settings_verify_identity") },
            pointsNav = { _, _ -> controller.navigate("points") }
        )
    }
}
