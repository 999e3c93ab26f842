/*
 * Maps each incoming Preferences snapshot to its certification real-name string and passes that
 * string downstream.
 */
package app.prefs.flow

class CertificationRealNameCollector<T>(private val upstream: kotlinx.coroutines.flow.FlowCollector<String>) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A missing key emits an empty string, never null.
        upstream.emit((value as androidx.datastore.preferences.core.Preferences)[com.ixvera.globalchat.data.local.PreferencesManager.PreferenceKeys.certRealNameKey] ?: "")
    }
}
