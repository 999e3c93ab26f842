package chat.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun voiceRecordingIconCycler(
    isMicOn: Boolean,
    micIcons: List<Int>,
    micIndex: MutableIntState
) {
    // Cycles only while the mic is off, and the index is never reset.
    if (isMicOn) return
    delay(200)
    while (true) {
        micIndex.intValue = (micIndex.intValue + 1) % micIcons.size
        delay(200)
    }
}
