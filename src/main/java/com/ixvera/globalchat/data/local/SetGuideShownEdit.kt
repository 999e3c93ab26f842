/*
 * Marks the guide as shown by writing true under its key during a DataStore edit.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.MutablePreferences

class SetGuideShownEdit : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // Always true, so repeated runs give the same stored state.
        preferences[PreferencesManager.PreferenceKeys.guideShownKey] = true
    }
}
