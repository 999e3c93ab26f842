/*
 * Reads the online-only filter flag from each emitted Preferences value and forwards it downstream
 * as a Boolean.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import com.ixvera.globalchat.data.local.PreferencesManager
import kotlinx.coroutines.flow.FlowCollector

class FilterOnlineOnlyCollector<in T>(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A missing key yields false, and a value that is not Preferences throws
        // ClassCastException.
        val value = (value as Preferences)[PreferencesManager.PreferenceKeys.filterOnlineOnlyKey] ?: false
        upstream.emit(value)
    }
}
