/*
 * Presents a Preferences flow as a Flow<T>. On each collect call, mode is read once and every
 * snapshot then passes through the one wrapper it selects.
 */
package app.prefs.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefSelectFlowB<T>(
    private val upstream: Flow<Preferences>,
    private val mode: Int
) : Flow<T> {
    // The mode picks which preference mapper sits between upstream and the collector.
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode) {
            // Mode 0 sends the certification-validity String, or an empty string when unset, so T
            // must be String. The casts are unchecked, and any mode besides 0 or 1 expects
            // Boolean.
            0 -> upstream.collect(CertificationValidityMapper<Preferences>(collector as FlowCollector<String>) as FlowCollector<Any>)
            1 -> upstream.collect(PostLocationLongitudeCollector<Preferences>(collector as FlowCollector<Any?>) as FlowCollector<Any>)
            else -> upstream.collect(GuideCompletedCollector<Preferences>(collector as FlowCollector<Boolean>) as FlowCollector<Any>)
        }
    }
}
