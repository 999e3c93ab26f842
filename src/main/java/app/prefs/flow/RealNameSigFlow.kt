/*
 * Turns a Preferences flow into a String? flow by wrapping the downstream collector in a per-key
 * mapper on every collect call.
 */
package app.prefs.flow

class RealNameSigFlow(private val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>, private val kind: Int) : kotlinx.coroutines.flow.Flow<String?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
        // kind selects which preference value is mapped out of each emission
        when (kind) {
            // Kind 0 never emits null because a missing real name becomes an empty string; kind 1
            // and the other kinds emit null for absent keys.
            0 -> upstream.collect(CertificationRealNameCollector(collector))
            1 -> upstream.collect(UserMobileCollector(collector))
            else -> upstream.collect(UserSigCollector(collector))
        }
    }
}
