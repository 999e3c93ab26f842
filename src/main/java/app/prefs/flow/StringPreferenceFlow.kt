/*
 * Turns a Preferences flow into a String? flow by wrapping the downstream collector in a per-key
 * mapper on every collect call.
 */
package app.prefs.flow

class StringPreferenceFlow(private val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>, private val kind: Int) : kotlinx.coroutines.flow.Flow<String?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
        // kind selects which preference value is mapped out of each emission
        when (kind) {
            // Kind 0 turns a missing portrait into an empty string; kinds other than 0 and 1 pass
            // a missing nickname through as null.
            0 -> upstream.collect(CertificationPortraitCollector(collector))
            1 -> upstream.collect(UserAvatarCollector(collector))
            else -> upstream.collect(UserNicknameCollector(collector))
        }
    }
}
