/*
 * Shows the feedback history screen as a destination; its back action pops the current entry,
 * returning to whichever screen pushed the history.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.actions.FeedbackRecordScreen

class FeedbackRecordScreenDestination(private val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        FeedbackRecordScreen(
            onBack = { controller.popBackStack() }
        )
    }
}
