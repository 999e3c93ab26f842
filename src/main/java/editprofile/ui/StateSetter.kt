/*
 * Callback that writes each value it receives into the given MutableState.
 */
package editprofile.ui

import androidx.compose.runtime.MutableState

private class StateSetter<T>(private val state: MutableState<T>) : Function1<T, Unit> {
    override fun invoke(value: T) {
        state.value = value
    }
}
