/*
 * Receives progress and completion of a large-image download started by downloadLargeImage.
 * Success points the matching message's imageUrl at the local file. Both success and failure
 * remove the message id from viewModel.downloadingImages.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import kotlinx.coroutines.flow.update

/**
 * 下载大图回调
 */
internal class ConvertImageDownloadCallback(
    private val downloadPath: String,
    private val viewModel: ChatViewModel,
    private val messageId: String
) : V2TIMDownloadCallback {
    override fun onError(code: Int, desc: String?) {
        Logger.e("ChatViewModel", "Download image failed: code=$code, desc=$desc")
        viewModel.downloadingImages.remove(messageId)
    }

    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
        progressInfo.let {
            // Percent uses integer division, so 512 of 2048 bytes gives 25. A zero or negative
            // total reports 0 instead of dividing by zero.
            val progress = if (it.totalSize > 0) {
                (it.currentSize * 100 / it.totalSize).toInt()
            } else {
                0
            }
            Logger.d("ChatViewModel", "Download image progress: $progress% (${it.currentSize}/${it.totalSize})")
        }
    }

    override fun onSuccess() {
        Logger.i("ChatViewModel", "Download image success: $downloadPath")
        viewModel.downloadingImages.remove(messageId)
        // Only messages whose id equals messageId change; if that message is no longer in the
        // list, the state is copied unchanged.
        viewModel._uiState.update { state ->
            val updatedMessages = state.messages.map { msg ->
                if (msg.id == messageId) {
                    msg.copy(imageUrl = downloadPath)
                } else {
                    msg
                }
            }
            state.copy(messages = updatedMessages)
        }
    }
}
