/*
 * Turns each upstream Preferences snapshot into its avatarKey value for a collector of nullable
 * strings.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import com.ixvera.globalchat.data.local.PreferencesManager
import kotlinx.coroutines.flow.FlowCollector

class UserAvatarCollector<T>(
    private val downstream: FlowCollector<String?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val it = value
        // An unset key emits null, and any value that is not a Preferences fails the cast.
        downstream.emit((it as Preferences)[PreferencesManager.PreferenceKeys.avatarKey])
    }
}
