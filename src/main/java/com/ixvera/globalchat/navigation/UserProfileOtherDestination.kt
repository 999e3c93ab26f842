/*
 * Connects the back stack entry for another user's voice posts to WeldeLiaScreen. The route's
 * othUserId goes into the entry's saved state, and the entry's needRefresh flag is read as a
 * StateFlow. Remembered callbacks cover going back, opening comments, clicking a post and
 * acknowledging a refresh. The flag and its reset share the same saved state, and onRefreshHandled
 * writes false back into it.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.routes.PaymentResultNav
import app.weldelia.ui.WeldeLiaScreen
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds another user's post list (othUserId) from a back stack entry and hands it navigators
 * that survive recomposition.
 */
class UserProfileOtherDestination(
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // 将导航参数传递给ViewModel
        val othUserId: String? = entry.arguments?.getString("othUserId")
        // This assignment runs on every recomposition and writes the same value each time.
        val savedStateHandle: SavedStateHandle = entry.savedStateHandle
        // Copies the route argument into this entry's saved state so the screen's view model can
        // read it; a missing argument is stored as null.
        savedStateHandle["othUserId"] = othUserId

        // 监听刷新标志
        val needRefresh: StateFlow<Boolean> = entry.savedStateHandle
            .getStateFlow("needRefresh", false)
        
        // Remembered per controller, so every recomposition hands the screen the same lambda
        // instances.
        val onBack: () -> Unit = remember(controller) { { controller.popBackStack() } }
        // postId goes into the route unencoded.
        val onCommentClick: (String) -> Unit = remember(controller) { { postId -> controller.navigate("comment_list/$postId") } }

        // Remembered per controller; this navigator object is passed to the screen as onPostClick.
        val paymentResultNavigator = remember(controller) {
            PaymentResultNav(controller, 1)
        }

        // Keyed on the entry, not the controller, so each new back stack entry gets its own
        // callback.
        val onRefreshHandled: () -> Unit = remember(entry) { { entry.savedStateHandle["needRefresh"] = false } }

        // needRefresh stays false until something writes "needRefresh" into this entry's saved
        // state.
        WeldeLiaScreen(
            needRefresh = needRefresh,
            onBack = onBack,
            onCommentClick = onCommentClick,
            onPostClick = paymentResultNavigator,
            onRefreshHandled = onRefreshHandled
        )
    }
}
