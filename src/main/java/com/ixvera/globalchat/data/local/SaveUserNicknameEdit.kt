/*
 * Stores the captured string under the nickname key when run inside a DataStore preferences edit.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.MutablePreferences

class SaveUserNicknameEdit(private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // Replaces whatever nickname value was saved before.
        preferences[PreferencesManager.PreferenceKeys.nicknameKey] = value
    }
}
