package app.prefs.flow

/**
 * Maps each Preferences snapshot to the chat sound flag and forwards it as a Boolean.
 */
class ChatSoundEnabledCollector<T>(private val upstream: kotlinx.coroutines.flow.FlowCollector<Boolean>) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An absent key reads as true, so sound stays on until false is stored.
        upstream.emit((value as androidx.datastore.preferences.core.Preferences)[com.ixvera.globalchat.data.local.PreferencesManager.PreferenceKeys.chatSoundEnabledKey] ?: true)
    }
}
