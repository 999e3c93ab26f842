/*
 * Applies the SetGuideCompletedEdit transform to the preferences DataStore, then sets flagState to
 * false.
 */
package app.home.screen

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import com.ixvera.globalchat.data.local.SetGuideCompletedEdit
import com.ixvera.globalchat.ui.screen.HomeViewModel

suspend fun ResetFlagEffect(model: HomeViewModel, flagState: MutableState<Boolean>) {
    val getDataStore = with(model.preferencesManager) { context.dataStore }
    getDataStore.edit(SetGuideCompletedEdit())
    // Runs only after edit returns, so a failing edit leaves flagState unchanged.
    flagState.value = false
}
