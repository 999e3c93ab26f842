/*
 * Stores the captured string under the email key when run inside a DataStore preferences edit.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.MutablePreferences

class SaveUserEmailEdit(private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // Overwrites the stored value as given, with no validation.
        preferences[PreferencesManager.PreferenceKeys.emailKey] = value
    }
}
