/*
 * Turns each upstream Preferences snapshot into its postLocationLatitudeKey value and emits that
 * value downstream.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import com.ixvera.globalchat.data.local.PreferencesManager
import kotlinx.coroutines.flow.FlowCollector

class PostLocationLatitudeCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val it = value
        // No default is given, so an unset key emits null, and any value that is not a Preferences
        // fails the cast.
        downstream.emit((it as Preferences)[PreferencesManager.PreferenceKeys.postLocationLatitudeKey])
    }
}
