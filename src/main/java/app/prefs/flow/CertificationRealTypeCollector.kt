/*
 * Maps each Preferences snapshot to its certification real type integer for an Int collector.
 */
package app.prefs.flow

class CertificationRealTypeCollector<T>(private val upstream: kotlinx.coroutines.flow.FlowCollector<Int>) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An absent key emits 1, so a store with no value written reads as 1, not 0.
        upstream.emit((value as androidx.datastore.preferences.core.Preferences)[com.ixvera.globalchat.data.local.PreferencesManager.PreferenceKeys.certRealTypeKey] ?: 1)
    }
}
