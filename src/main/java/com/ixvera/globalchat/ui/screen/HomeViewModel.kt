/*
 * Home screen view model that exposes the injected PreferencesManager and writes the guide-shown
 * preference on request.
 */
package com.ixvera.globalchat.ui.screen

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.local.SetGuideShownEdit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Home screen host: holds the PreferencesManager that the home guide effects read and write.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val preferencesManager: PreferencesManager
) : ViewModel() {

    /** Records that the discover guide has been shown. */
    suspend fun clearDiscoverGuideShownPreference() {
        // edit applies SetGuideShownEdit as one atomic DataStore transaction and suspends until
        // the change is written, so callers run this from a coroutine.
        with(preferencesManager) { context.dataStore }.edit(SetGuideShownEdit())
    }
}
