/*
 * Maps each Preferences snapshot to the verified-only filter flag and passes it to the wrapped
 * collector, one Boolean per snapshot.
 */
package app.prefs.flow

/**
 * Kind 1 of MixedPreferenceFlow: reads the verified-only filter flag.
 */
class UserIconContent<T>(private val upstream: kotlinx.coroutines.flow.FlowCollector<Boolean>) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unset flag emits false, so the filter starts off.
        upstream.emit((value as androidx.datastore.preferences.core.Preferences)[com.ixvera.globalchat.data.local.PreferencesManager.PreferenceKeys.filterVerifiedOnlyKey] ?: false)
    }
}
