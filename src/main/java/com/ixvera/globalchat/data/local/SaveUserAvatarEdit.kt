/*
 * Stores the captured string under the avatar key when run as a DataStore preferences edit.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.MutablePreferences

class SaveUserAvatarEdit(private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // Replaces any earlier avatar value; no format check is done here.
        preferences[PreferencesManager.PreferenceKeys.avatarKey] = value
    }
}
