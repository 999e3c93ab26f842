/*
 * Handles completion of a video download started by downloadVideo. Success stores downloadPath as
 * the message's videoRemoteUrl. Both outcomes clear messageId from viewModel.downloadingImages.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/**
 * 下载视频回调
 */
internal class ConvertVideoDownloadCallback(
    private val viewModel: ChatViewModel,
    private val messageId: String,
    private val downloadPath: String,
    private val coverPath: Ref.ObjectRef<String>
) : V2TIMDownloadCallback {
    override fun onError(code: Int, desc: String?) {
        viewModel.downloadingImages.remove(messageId)
    }

    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
    }

    override fun onSuccess() {
        viewModel.downloadingImages.remove(messageId)
        viewModel._uiState.update { state ->
            val updatedMessages = state.messages.map { msg ->
                if (msg.id == messageId) {
                    // An existing videoCover wins. Only when it is null is coverPath.element used,
                    // and it is read at this moment, so a value set after the download started
                    // still counts.
                    msg.copy(videoRemoteUrl = downloadPath, videoCover = (msg.videoCover ?: coverPath.element))
                } else {
                    msg
                }
            }
            state.copy(messages = updatedMessages)
        }
    }
}
