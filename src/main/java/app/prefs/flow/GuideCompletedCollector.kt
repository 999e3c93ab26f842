package app.prefs.flow

/**
 * Maps each Preferences snapshot to the guide-completed flag and forwards it as a Boolean.
 */
class GuideCompletedCollector<T>(private val upstream: kotlinx.coroutines.flow.FlowCollector<Boolean>) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An absent key reads as false until true is written.
        upstream.emit((value as androidx.datastore.preferences.core.Preferences)[com.ixvera.globalchat.data.local.PreferencesManager.PreferenceKeys.guideCompletedKey] ?: false)
    }
}
