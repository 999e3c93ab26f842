/*
 * Hosts the feedback form with two exits: one pushes the "feedback_records" route above the form,
 * so leaving the history returns here, and the other pops the form.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.actions.FeedbackScreen

class FeedbackScreenDestination(private val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // onSubmit returns to the screen that opened the form.
        FeedbackScreen(
            feedbackRecordsNav = { controller.navigate("feedback_records") },
            onSubmit = { controller.popBackStack() }
        )
    }
}
