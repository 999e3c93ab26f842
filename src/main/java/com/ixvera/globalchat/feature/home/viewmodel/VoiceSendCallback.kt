/*
 * Receives the IM SDK's send callbacks for one voice message and mirrors them into the home UI
 * state. Progress drives uploadProgress as a fraction from 0 to 1. An error resets loading and
 * progress and shows a localized failure text. Success deletes and forgets the recording file,
 * resets the recorder to Idle, and asks the UI to swipe right and open the chat for chatId.
 */
package com.ixvera.globalchat.feature.home.viewmodel

import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlinx.coroutines.flow.update
import localization.StringResources

class VoiceSendCallback(
    private val viewModel: HomeTabViewModel,
    private val chatId: String
) : V2TIMSendCallback<V2TIMMessage> {

    override fun onError(code: Int, desc: String?) {
        Logger.e("HomeTabViewModel", "Send voice message error: code=$code, desc=$desc")
        // The language comes from this snapshot rather than from inside update, and a null desc
        // becomes an empty string as the format argument.
        val currentState = viewModel._uiState.value
        viewModel._uiState.update {
            it.copy(
                isLoading = false,
                uploadProgress = 0f,
                errorMessage = StringResources.getLocalizedString(
                    viewModel.context,
                    R.string.chat_error_voice_send_failed,
                    currentState.currentLanguage,
                    desc ?: ""
                )
            )
        }
    }

    override fun onProgress(progress: Int) {
        Logger.d("HomeTabViewModel", "Send voice progress: $progress%")
        // Converts an integer percent to a fraction: 45 becomes 0.45.
        viewModel._uiState.update { it.copy(uploadProgress = progress / 100f) }
    }

    override fun onSuccess(msg: V2TIMMessage) {
        Logger.i("HomeTabViewModel", "Send voice message success")
        viewModel.recordingFile?.delete()
        viewModel.recordingFile = null
        Logger.d("HomeTabViewModel", "Setting shouldSwipeRight = true and navigateToChatId = $chatId")
        viewModel._uiState.update { it.copy(
            isRecording = false,
            recordingSeconds = 0,
            recordState = RecordState.Idle,
            isLoading = false,
            uploadProgress = 0f,
            shouldSwipeRight = true,
            navigateToChatId = chatId
        ) }
        Logger.d("HomeTabViewModel", "shouldSwipeRight set to: ${viewModel._uiState.value.shouldSwipeRight}, navigateToChatId: ${chatId}")
    }
}
