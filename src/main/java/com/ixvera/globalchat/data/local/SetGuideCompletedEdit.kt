/*
 * Marks the guide as completed by writing true under its key during a DataStore edit.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.MutablePreferences

class SetGuideCompletedEdit : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // Always true, so running it again leaves the state unchanged.
        preferences[PreferencesManager.PreferenceKeys.guideCompletedKey] = true
    }
}
