/*
 * Stores the captured string under the sig key when run as a DataStore preferences edit transform.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.MutablePreferences

class SaveUserSigEdit(private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // Overwrites any earlier value held under this key.
        preferences[PreferencesManager.PreferenceKeys.sigKey] = value
    }
}
