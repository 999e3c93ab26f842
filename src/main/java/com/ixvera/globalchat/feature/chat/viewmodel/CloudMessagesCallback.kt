/*
 * Handles the result of a cloud message fetch for ChatViewModel. On success it converts the
 * returned messages, merges them with the list already shown, then merges in the failed messages
 * cached for viewModel.chatId, writes the result to the UI state and marks messages read. On error
 * it only logs and clears the loading flag.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.flow.update

internal class CloudMessagesCallback(
    private val viewModel: ChatViewModel
) : V2TIMValueCallback<List<V2TIMMessage>> {
    /**
     * Messages already shown stay as they are; only isLoading is reset.
     */
    override fun onError(code: Int, desc: String?) {
        Logger.e("ChatViewModel", "Step 2: Load cloud messages error: code=$code, desc=$desc")
        viewModel._uiState.update { it.copy(isLoading = false) }
    }

    override fun onSuccess(messages: List<V2TIMMessage>?) {
        Logger.i("ChatViewModel", "Step 2: Cloud messages loaded, count: ${messages?.size ?: 0}")
        // A null list becomes empty, and items that convertToMessageItem maps to null are dropped.
        val cloudMessages = messages?.filterNotNull()?.mapNotNull { viewModel.convertToMessageItem(it) }.orEmpty()

        // 合并本地、云端和发送失败的消息
        val localMessages = viewModel._uiState.value.messages
        val mergedMessages = viewModel.mergeMessages(localMessages, cloudMessages)
        val failedMessages = viewModel.failedMessageCacheManager.loadMessages(viewModel.chatId)
        val messagesFinal = viewModel.mergeMessagesWithFailed(mergedMessages, failedMessages)

        Logger.i("ChatViewModel", "Step 2: Merged messages count: ${messagesFinal.size} (local: ${localMessages.size}, cloud: ${cloudMessages.size}, failed: ${failedMessages.size})")

        // The whole list is replaced by the merge built from the snapshot read above, and read
        // marking runs only after that.
        viewModel._uiState.update { it.copy(isLoading = false, messages = messagesFinal) }

        // 标记消息已读
        viewModel.markMessagesAsRead()
    }
}
