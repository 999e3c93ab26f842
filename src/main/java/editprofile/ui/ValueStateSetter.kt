/*
 * Writes every value it is invoked with straight into the wrapped MutableState.
 */
package editprofile.ui

import androidx.compose.runtime.MutableState

private class ValueStateSetter<T>(private val state: MutableState<T>) : Function1<T, Unit> {
    override fun invoke(value: T) {
        state.value = value
    }
}
