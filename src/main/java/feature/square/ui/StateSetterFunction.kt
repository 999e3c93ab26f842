/*
 * Setter callback that writes its argument into a shared MutableState after casting it to the type
 * that caseIndex expects.
 */
package feature.square.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class StateSetterFunction(
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A failed cast throws before the assignment, so the state keeps its old value.
        when (caseIndex) {
            0 -> state.value = p1 as VoiceSquareState
            1 -> state.value = p1 as TextLayoutResult
            else -> state.value = p1 as Int
        }
    }
}
