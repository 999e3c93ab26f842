/*
 * Turns each Preferences snapshot into its certValidityKey string for the wrapped collector,
 * sending an empty string when unset; a value that is not Preferences fails the cast.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import com.ixvera.globalchat.data.local.PreferencesManager
import kotlinx.coroutines.flow.FlowCollector

class CertificationValidityMapper<T>(
    private val upstream: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit((value as Preferences)[PreferencesManager.PreferenceKeys.certValidityKey] ?: "")
    }
}
