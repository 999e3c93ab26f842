/*
 * Chooses a preference collector by kind, then collects the upstream flow through it, so the
 * caller receives one mapped field for each upstream value.
 */
package app.prefs.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Selects which preference mapper wraps the collector.
public class CardFlowSwitch(
    private val upstream: Flow<Any?>,
    private val kind: Int
) : Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // Only 0, 1 and 2 have their own branches; any other kind, including negatives, uses
        // ValidLoginMapper.
        when (kind) {
            0 -> {
                upstream.collect(CertificationCardNumCollector(collector))
            }
            1 -> {
                upstream.collect(FilterOnlineOnlyCollector(collector))
            }
            2 -> {
                upstream.collect(UserInfoStepCollector(collector))
            }
            else -> {
                upstream.collect(ValidLoginMapper(collector))
            }
        }
    }
}
