/*
 * Carries out a pending auto swipe-right request from the view model's UI state. If currentIndex
 * points at a user, that user is swiped right through onSwipe and then the flag is cleared. An
 * out-of-range index only clears the flag.
 */
package app.home.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabUiState
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel

suspend fun AutoSwipeRightCoroutine(
    homeUsers: List<HomeUser>,
    onSwipe: suspend (Boolean, String) -> Unit,
    model: HomeTabViewModel,
    uiState: State<HomeTabUiState>,
    currentIndex: MutableState<Int>
) {
    // The bounds check stops indexing past the list. For example, with 3 users and currentIndex 3,
    // only the else branch runs.
    if (uiState.value.shouldSwipeRight && currentIndex.value < homeUsers.size) {
        Log.d("HomeTabScreen", "Trigger auto swipe right, currentIndex: ${currentIndex.value}")
        val user = homeUsers[currentIndex.value]
        onSwipe(true, user.id)
        // This is logged after onSwipe returns, so it shows whatever index onSwipe left.
        Log.d("HomeTabScreen", "Auto swipe right completed, new currentIndex: ${currentIndex.value}")
        // The flag is cleared only after onSwipe finishes, so it stays set while the swipe runs.
        model.clearSwipeRightFlag()
    } else if (uiState.value.shouldSwipeRight) {
        model.clearSwipeRightFlag()
    }
}
