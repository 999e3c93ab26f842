/*
 * Stores the captured step number under the user info step key during a DataStore preferences
 * edit.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.MutablePreferences

class SaveUserInfoStepEdit(private val step: Int) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // The Int is written as given; no range check is made here.
        preferences[PreferencesManager.PreferenceKeys.userInfoStepKey] = step
    }
}
