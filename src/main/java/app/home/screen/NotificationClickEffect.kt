/*
 * Handles a pending open-message request: when the request state is true, it switches the home tab
 * to MESSAGE and clears the request through AppStateManager.
 */
package app.home.screen

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.browse.HomeTab
import com.ixvera.globalchat.core.notification.AppStateManager

suspend fun NotificationClickEffect(
    appStateManager: AppStateManager?,
    openMessageScreenRequested: State<Boolean>,
    selectedTab: MutableState<HomeTab>
) {
    if (openMessageScreenRequested.value) {
        Log.d("HomeScreen", "Notification clicked, switching to MESSAGE tab")
        selectedTab.value = HomeTab.MESSAGE
        // With a null appStateManager the request is not cleared here.
        appStateManager?.setOpenMessageScreenRequested(false)
    }
}
