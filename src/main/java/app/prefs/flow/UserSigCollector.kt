/*
 * Maps each Preferences snapshot to its stored sig string for a nullable String collector.
 */
package app.prefs.flow

class UserSigCollector<T>(private val upstream: kotlinx.coroutines.flow.FlowCollector<String?>) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // No default applies, so an absent key emits null.
        upstream.emit((value as androidx.datastore.preferences.core.Preferences)[com.ixvera.globalchat.data.local.PreferencesManager.PreferenceKeys.sigKey])
    }
}
