/*
 * Applies the SetGuideShownEdit transform to the preferences DataStore reached through the view
 * model's preferencesManager.
 */
package app.home.screen

import androidx.datastore.preferences.core.edit
import com.ixvera.globalchat.data.local.SetGuideShownEdit
import com.ixvera.globalchat.ui.screen.HomeViewModel

suspend fun ClearPreferencesEffect(model: HomeViewModel) {
    val getDataStore = with(model.preferencesManager) { context.dataStore }
    getDataStore.edit(SetGuideShownEdit())
}
