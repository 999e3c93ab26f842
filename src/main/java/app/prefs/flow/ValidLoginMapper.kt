/*
 * Sends true only for a non-empty String, so null or "" gives false and "abc" gives true; a value
 * that is not a String fails the cast.
 */
package app.prefs.flow

import kotlinx.coroutines.flow.FlowCollector

class ValidLoginMapper<T>(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit(value?.let { it as String }?.isNotEmpty() ?: false)
    }
}
