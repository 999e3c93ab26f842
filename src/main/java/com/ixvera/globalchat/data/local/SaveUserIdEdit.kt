/*
 * Stores the captured string under the user id key when run as a DataStore preferences edit.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.MutablePreferences

class SaveUserIdEdit(private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // Replaces any previously saved id under this key.
        preferences[PreferencesManager.PreferenceKeys.userIdKey] = value
    }
}
