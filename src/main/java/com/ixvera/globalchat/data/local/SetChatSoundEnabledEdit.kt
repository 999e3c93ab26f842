/*
 * Writes the captured flag under the chat sound key when run as a DataStore preferences edit.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.MutablePreferences

class SetChatSoundEnabledEdit(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // False is stored as a value, so the key stays present rather than being removed.
        preferences[PreferencesManager.PreferenceKeys.chatSoundEnabledKey] = enabled
    }
}
