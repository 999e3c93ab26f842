/*
 * Counts recording time down once a second. At zero it stops the recorder, gives its result to the
 * view model, and clears both flags. If isRecording is cleared elsewhere, the loop exits and
 * nothing is sent here.
 */
package chat.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.core.audio.AudioRecorder
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** 录音计时器 */
suspend fun CoroutineScope.VoiceRecordingTimer(recorder: AudioRecorder, model: ChatViewModel, remainingSeconds: MutableIntState, isRecording: MutableState<Boolean>, showVoiceOverlay: MutableState<Boolean>) {
        // 录音计时
 while (remainingSeconds.intValue > 0 && isRecording.value) {
            // The flags are checked only after each delay, so a stop during that second still
            // costs one decrement.
            delay(1000)
            remainingSeconds.intValue--
            if (remainingSeconds.intValue == 0) {
                // 倒计时结束，自动发送
 val result = recorder.stopAndGetResult()
                // A null result sends nothing, but the flags below are still reset.
                if (result != null) model.sendVoiceMessage(result.first, result.second)
                isRecording.value = false
                showVoiceOverlay.value = false
            }
        }
    }
