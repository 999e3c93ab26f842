package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import editprofile.ui.EditBasicInfoScreen

internal class EditBasicInfoRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Popping returns to whichever destination pushed this one, such as EditProfile through
        // its edit-basic-info callback; the flag set on that entry first makes it reload the
        // details (EditProfileRoute reads "refresh_basic_info").
        val onBack: () -> Unit = remember(navController) {
            {
                navController.previousBackStackEntry?.savedStateHandle?.set("refresh_basic_info", true)
                navController.popBackStack()
            }
        }
        EditBasicInfoScreen(onBack = onBack)
    }
}
