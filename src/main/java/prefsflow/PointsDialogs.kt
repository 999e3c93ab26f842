/*
 * Turns a flow of preferences snapshots into a flow of Ints. Each collect starts a new collection
 * of upstream and passes every snapshot to a FilterAgeMinMapper that wraps the downstream
 * collector.
 */
package prefsflow

import androidx.datastore.preferences.core.Preferences
import app.prefs.flow.FilterAgeMinMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the minimum-age filter. Callers pass kind 1, the only kind
// known.
public class PointsDialogs(
    private val upstream: Flow<Preferences>,
    private val kind: Int
) : Flow<Int> {
    /**
     * The flow is cold: every collector starts its own upstream collection.
     */
    public override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(FilterAgeMinMapper(collector))
    }
}
