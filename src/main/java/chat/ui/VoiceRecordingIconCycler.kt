package chat.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun voiceRecordingIconCycler(
    isMicOn: Boolean,
    micIcons: List<Int>,
    micIndex: MutableIntState
) {
    // Cycles only while the mic is on, and the index is reset when it is off.
    if (!isMicOn) {
        micIndex.intValue = 0
        return
    }
    delay(200)
    while (true) {
        micIndex.intValue = (micIndex.intValue + 1) % micIcons.size
        delay(200)
    }
}
