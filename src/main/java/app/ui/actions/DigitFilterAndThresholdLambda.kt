/*
 * Writes input into `valueState` according to `mode` and keeps `flagState` in step; invoke returns
 * Unit on both paths.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState

/** 模式 0：只保留数字并按 4 截取后写入，清空第二个状态；其他模式：记录偏移，越过 -100 时切换标记。 */
class DigitFilterAndThresholdLambda(
    val valueState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                // For example, "12a3-45" becomes "1234".
                valueState.value = (input as String).filter { it.isDigit() }.take(MAX_PASTE_CODE_LENGTH)
                flagState.value = null
            }

            else -> {
                valueState.value = input as Float
                val expanded = (valueState.value as Number).toFloat() < -100f
                // The flag is written only when it changes, so it needs a Boolean already stored.
                // For example, -150f sets it to true, while -100f itself counts as false.
                if (expanded != flagState.value as Boolean) flagState.value = expanded
            }
        }
        return Unit
    }

    private companion object {
        const val MAX_PASTE_CODE_LENGTH = 4
    }
}
