package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.actions.FeedbackScreen

class FeedbackScreenDestination(private val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // onSubmit pushes "main" on top without popping anything, so this screen stays below it on
        // the back stack.
        FeedbackScreen(
            feedbackRecordsNav = { controller.navigate("feedback_records") },
            onSubmit = { controller.navigate("main") }
        )
    }
}
