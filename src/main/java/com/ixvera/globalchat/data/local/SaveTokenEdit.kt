/*
 * Stores the captured string under the token key when passed as a DataStore preferences edit
 * transform.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.MutablePreferences

class SaveTokenEdit(private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // Replaces any value already held under this key.
        preferences[PreferencesManager.PreferenceKeys.tokenKey] = value
    }
}
