/*
 * Stores the captured string under the mobile key when run as a DataStore preferences edit.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.MutablePreferences

class SaveUserMobileEdit(private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // Overwrites any earlier value without checking its format.
        preferences[PreferencesManager.PreferenceKeys.mobileKey] = value
    }
}
