/*
 * Turns a DataStore Preferences flow into a flow of one chosen value by wrapping the downstream
 * collector on every collect call.
 */
package app.prefs.flow

class MixedPreferenceFlow(private val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>, private val kind: Int) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        // kind selects which preference value is mapped out of each emission
        when (kind) {
            // Kind 0 emits the real type, defaulting to 1; kinds other than 0 and 1 emit the chat
            // sound flag, defaulting to true.
            0 -> upstream.collect(CertificationRealTypeCollector(collector))
            1 -> upstream.collect(UserIconContent(collector))
            else -> upstream.collect(ChatSoundEnabledCollector(collector))
        }
    }
}
