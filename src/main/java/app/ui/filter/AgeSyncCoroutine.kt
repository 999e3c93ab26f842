package app.ui.filter

import androidx.compose.runtime.MutableState

// Copies the given age range into the slider's min and max states.
class AgeSyncCoroutine(
    private val range: Pair<Int, Int>,
    private val minState: MutableState<Float>,
    private val maxState: MutableState<Float>
) {
    /**
     * Assigns first to min and second to max exactly as given, unclamped.
     */
    fun sync() {
        minState.value = range.first.toFloat()
        maxState.value = range.second.toFloat()
    }
}
