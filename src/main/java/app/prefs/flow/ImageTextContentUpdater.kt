/*
 * Maps each upstream Preferences snapshot to the stored purpose-filter ordinal and forwards that
 * number to the wrapped downstream collector.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import com.ixvera.globalchat.data.local.PreferencesManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 1 of NationalFlowSwitch: reads the purpose filter, which FilterRepository loads as a
 * PurposeFilter ordinal.
 */
public class ImageTextContentUpdater<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    /**
     * Suspends until the downstream collector has taken the value, so a slow downstream holds back
     * the upstream flow.
     */
    public override suspend fun emit(value: T) {
        val it = value
        // An unset key emits 0. A value that is not Preferences makes the cast throw.
        downstream.emit((it as Preferences)[PreferencesManager.PreferenceKeys.filterPurposeKey] ?: 0)
    }
}
