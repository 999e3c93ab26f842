/*
 * Turns each Preferences snapshot into its guideShownKey flag for the wrapped collector, sending
 * false when the key is unset; a value that is not Preferences fails the cast.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import com.ixvera.globalchat.data.local.PreferencesManager
import kotlinx.coroutines.flow.FlowCollector

class GuideShownMapper<T>(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit((value as Preferences)[PreferencesManager.PreferenceKeys.guideShownKey] ?: false)
    }
}
