/*
 * Turns each upstream Preferences snapshot into its certBirthdayKey value, or an empty string when
 * the key is unset.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import com.ixvera.globalchat.data.local.PreferencesManager
import kotlinx.coroutines.flow.FlowCollector

class CertificationBirthdayCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val it = value
        // Any value that is not a Preferences fails the cast with ClassCastException.
        downstream.emit((it as Preferences)[PreferencesManager.PreferenceKeys.certBirthdayKey] ?: "")
    }
}
