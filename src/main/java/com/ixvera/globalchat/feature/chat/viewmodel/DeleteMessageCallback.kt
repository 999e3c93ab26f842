/*
 * Applies the outcome of deleting one message. On success it removes every entry with messageId
 * from the shown list and from viewModel.messageCache. On error it only logs and leaves both
 * untouched.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMCallback
import kotlinx.coroutines.flow.update

/**
 * 删除消息回调
 */
internal class DeleteMessageCallback(
    private val messageId: String,
    private val viewModel: ChatViewModel
) : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        Logger.e("ChatViewModel", "Delete message failed: code=$code, desc=$desc")
    }

    override fun onSuccess() {
        Logger.i("ChatViewModel", "Delete message success: $messageId")
        viewModel._uiState.update { state ->
            state.copy(messages = state.messages.filter { it.id != messageId })
        }
        viewModel.messageCache.remove(messageId)
    }
}
