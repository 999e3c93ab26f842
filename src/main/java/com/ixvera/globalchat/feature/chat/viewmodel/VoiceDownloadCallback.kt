/*
 * Handles a voice-message download for ChatViewModel and reports the outcome through onReady. On
 * success, onReady gets soundPath after the matching message's voiceUrl is set to it. On failure,
 * onReady gets null after a localized error text is put into errorMessage. Progress is only
 * logged.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import kotlinx.coroutines.flow.update
import localization.StringResources

/**
 * 下载语音回调
 */
internal class VoiceDownloadCallback(
    private val soundPath: String,
    private val viewModel: ChatViewModel,
    private val onReady: (String?) -> Unit,
    private val messageId: String
) : V2TIMDownloadCallback {
    override fun onError(code: Int, desc: String?) {
        Logger.e("ChatViewModel", "Download voice failed: code=$code, desc=$desc")

        // The language for the error text comes from this snapshot, taken before the update below,
        // and a null desc is formatted as an empty string.
        val currentState = viewModel._uiState.value
        viewModel._uiState.update { state ->
            state.copy(errorMessage = StringResources.format(viewModel.context, R.string.chat_error_voice_download_failed, currentState.currentLanguage, desc ?: ""))
        }

        // 下载失败，回调null
        onReady(null)
    }

    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
        progressInfo.let {
            // Integer percent: 300 of 1200 bytes gives 25, and a zero or negative total gives 0.
            val percent = if (it.totalSize > 0) {
                (it.currentSize * 100 / it.totalSize).toInt()
            } else {
                0
            }
            Logger.d("ChatViewModel", "Download voice progress: $percent% (${it.currentSize}/${it.totalSize} bytes)")
        }
    }

    /**
     * State is updated before onReady runs, so a listener reacting to the path already sees
     * voiceUrl set on the message with messageId.
     */
    override fun onSuccess() {
        Logger.i("ChatViewModel", "Download voice success: $soundPath")

        // 更新消息状态
        viewModel._uiState.update { state ->
            val updatedMessages = state.messages.map { msg ->
                if (msg.id == messageId) {
                    msg.copy(voiceUrl = soundPath)
                } else {
                    msg
                }
            }
            state.copy(messages = updatedMessages)
        }

        // 下载成功，回调路径
        onReady(soundPath)
    }
}
