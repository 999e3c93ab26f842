package app.prefs.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Selects which preference mapper wraps the collector.
public class NationalFlowSwitch(
    private val upstream: Flow<Any?>,
    private val kind: Int
) : Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // Only 0 and 1 have their own branches; every other kind, including 2 and negatives, uses
        // UserEmailCollector.
        when (kind) {
            0 -> {
                upstream.collect(CertificationNationalCollector(collector))
            }
            1 -> {
                upstream.collect(ImageTextContentUpdater(collector))
            }
            else -> {
                upstream.collect(UserEmailCollector(collector))
            }
        }
    }
}
