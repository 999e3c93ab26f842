/*
 * Turns a flow of preferences snapshots into a flow of Ints. Each collect starts a new collection
 * of upstream and passes every snapshot to a FilterDistanceMapper that wraps the downstream
 * collector.
 */
package prefsflow

import androidx.datastore.preferences.core.Preferences
import app.prefs.flow.FilterDistanceMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the distance filter ordinal. Callers pass kind 1, the only
// kind known.
public class DistanceFlowSwitch(
    private val upstream: Flow<Preferences>,
    private val kind: Int
) : Flow<Int> {
    /**
     * The flow is cold: nothing is read until collect is called, and a second collector causes a
     * second upstream collection.
     */
    public override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(FilterDistanceMapper(collector))
    }
}
