/*
 * On effect disposal, sets the manager's pending navigation value to null; a null manager makes
 * this a no-op.
 */
package chat.ui

import androidx.compose.runtime.DisposableEffectResult
import com.ixvera.globalchat.core.notification.AppStateManager

internal class AppStateClearer(private val amManager: AppStateManager?) : DisposableEffectResult {
    override fun dispose() {
        amManager?.pendingNavigation?.value = null
    }
}
