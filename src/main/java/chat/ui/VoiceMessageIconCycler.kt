/*
 * While playing, steps the waveform index every 200 ms, wrapping modulo the icon count, until
 * cancelled; when not playing, sets it to 2.
 */
package chat.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun voiceMessageIconCycler(
    isPlaying: Boolean,
    waveformIcons: List<Int>,
    waveformIndex: MutableIntState
) {
    if (!isPlaying) {
        waveformIndex.intValue = 2
        return
    }
    delay(200)
    while (true) {
        waveformIndex.intValue = (waveformIndex.intValue + 1) % waveformIcons.size
        delay(200)
    }
}
