/*
 * Receives the video-cover download started by downloadVideoSnapshot. On success, it sets
 * videoCover of the message with messageId to the saved file path.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import kotlinx.coroutines.flow.update

/**
 * 下载视频封面回调
 */
internal class ConvertSnapshotDownloadCallback(
    private val viewModel: ChatViewModel,
    private val messageId: String,
    private val snapshotDownloadPath: String
) : V2TIMDownloadCallback {
    /**
     * Failures and progress are ignored, so the message keeps whatever cover it already had. This
     * callback does not touch downloadingImages.
     */
    override fun onError(code: Int, desc: String?) {
    }

    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
    }

    override fun onSuccess() {
        viewModel._uiState.update { state ->
            val updatedMessages = state.messages.map { msg ->
                if (msg.id == messageId) {
                    msg.copy(videoCover = snapshotDownloadPath)
                } else {
                    msg
                }
            }
            state.copy(messages = updatedMessages)
        }
    }
}
