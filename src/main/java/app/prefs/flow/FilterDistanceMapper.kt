/*
 * Turns each Preferences snapshot into its filterDistanceKey integer for the wrapped collector,
 * sending 0 when the key is unset; a value that is not Preferences fails the cast.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import com.ixvera.globalchat.data.local.PreferencesManager
import kotlinx.coroutines.flow.FlowCollector

class FilterDistanceMapper<T>(
    private val upstream: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit((value as Preferences)[PreferencesManager.PreferenceKeys.filterDistanceKey] ?: 0)
    }
}
