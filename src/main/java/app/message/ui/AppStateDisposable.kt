/*
 * Clears the manager's pending navigation when the effect is disposed, and does nothing if no
 * manager was given.
 */
package app.message.ui

import androidx.compose.runtime.DisposableEffectResult

import com.ixvera.globalchat.core.notification.AppStateManager

class AppStateDisposable(private val manager: AppStateManager?) : DisposableEffectResult {
    override fun dispose() {
        if (manager != null) {
            manager.pendingNavigation.value = null
        }
    }
}
