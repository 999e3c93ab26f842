/*
 * Writes the given value into intState for callers running in a coroutine.
 */
package app.home.screen

import androidx.compose.runtime.MutableState

suspend fun SetIntegerStateEffect(value: Int, intState: MutableState<Int>) {
    intState.value = value
}
