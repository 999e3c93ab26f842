/*
 * Stores the captured language number under the language type key during a DataStore preferences
 * edit.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.MutablePreferences

class SetLanguageTypeEdit(private val language: Int) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        // The Int is saved as given; no range check happens here.
        preferences[PreferencesManager.PreferenceKeys.languageTypeKey] = language
    }
}
