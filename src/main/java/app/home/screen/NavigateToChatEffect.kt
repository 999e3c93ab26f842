package app.home.screen

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabUiState
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel
import com.ixvera.globalchat.navigation.ChatRoutes

suspend fun NavigateToChatEffect(
    controller: NavController,
    model: HomeTabViewModel,
    state: State<HomeTabUiState>
) {
    // In swipe-right mode the id is neither used nor cleared, so it stays pending.
    state.value.navigateToChatId?.let { sessionId ->
        // Only navigate when not in swipe-right mode
        if (!state.value.shouldSwipeRight) {
            // Find the user data for the session
            val userData = state.value.userList.find { it.id == sessionId }
            // An id with no matching user is still cleared below, so it is dropped rather than
            // retried.
            if (userData != null) {
                // Navigate to chat screen with user data
                val route = ChatRoutes.chatRoute(
                    sessionId,
                    userData.nickName,
                    userData.avatar ?: ""
                )
                controller.navigate(route)
            }
            // Reset navigation trigger
            model.clearNavigateToChatId()
        }
    }
}
