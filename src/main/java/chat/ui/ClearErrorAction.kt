/*
 * Sets the wrapped nullable string state to null on every invocation.
 */
package chat.ui

import androidx.compose.runtime.MutableState

class ClearErrorAction(val errorState: MutableState<String?>) : () -> Unit {
    override fun invoke() { errorState.value = null }
}
