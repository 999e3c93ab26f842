/*
 * Maps each Preferences snapshot to its certification type integer for an Int collector.
 */
package app.prefs.flow

class CertificationTypeCollector<T>(private val upstream: kotlinx.coroutines.flow.FlowCollector<Int>) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An absent key emits 0, unlike the real type collector, which falls back to 1.
        upstream.emit((value as androidx.datastore.preferences.core.Preferences)[com.ixvera.globalchat.data.local.PreferencesManager.PreferenceKeys.certTypeKey] ?: 0)
    }
}
