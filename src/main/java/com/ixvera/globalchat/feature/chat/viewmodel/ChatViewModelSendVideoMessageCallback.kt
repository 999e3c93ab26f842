/*
 * Settles one optimistic video placeholder. It works like the text and voice callbacks, but takes
 * the localization Context as a constructor argument instead of reading it from ChatViewModel.
 * Success clears the failed-cache entry and moves the converted SDK message to the end of the
 * list. An error caches a FAILED copy, swaps it into the placeholder's place, and sets either the
 * localized limit warning or a fixed error text.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import android.content.Context
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlinx.coroutines.flow.update

/**
 * 发送视频消息回调（Callback：onSuccess / onError / onProgress）
 */
internal class ChatViewModelSendVideoMessageCallback(
    private val vm: ChatViewModel,
    private val tempMessageItem: ChatMessageItem,
    private val context: Context
) : V2TIMSendCallback<V2TIMMessage> {
    override fun onSuccess(msg: V2TIMMessage?) {
        Logger.i("ChatViewModel", "Send video message success")
        // Uses the same chat id and placeholder id that the copy saved by onError carries. It runs
        // whether or not msg is null.
        vm.failedMessageCacheManager.removeMessage(vm.chatId, tempMessageItem.id)
        msg?.let {
            val messageItem = vm.convertToMessageItem(it)
            // When conversion yields null, the placeholder stays in the list with SENDING status.
            if (messageItem != null) {
                vm._uiState.update { state ->
                    state.copy(
                        messages = state.messages.filter { it.id != tempMessageItem.id } + messageItem
                    )
                }
            }
        }
    }

    override fun onError(code: Int, desc: String?) {
        Logger.e("ChatViewModel", "Send video message error: code=$code, desc=$desc")
        val currentLanguage = vm._uiState.value.currentLanguage
        // The copy changes only the status, so the id, timestamp and other fields of the
        // placeholder stay as they were.
        val failedMessage = tempMessageItem.copy(status = MessageStatus.FAILED)
        vm.failedMessageCacheManager.saveMessage(vm.chatId, failedMessage)
        // 20006 shows the message limit warning instead of the send error
        if (code == 20006) {
            vm._uiState.update { state ->
                state.copy(
                    messages = state.messages.map {
                        // map keeps the list order, so [a, temp, b] becomes [a, failed, b].
                        if (it.id == tempMessageItem.id) failedMessage else it
                    },
                    messageLimitWarning = StringResources.getLocalizedString(
                        context,
                        R.string.chat_message_limit_warning,
                        currentLanguage
                    )
                )
            }
        } else {
            vm._uiState.update { state ->
                state.copy(
                    messages = state.messages.map { msg ->
                        if (msg.id == tempMessageItem.id) failedMessage else msg
                    },
                    errorMessage = "视频发送失败"
                )
            }
        }
    }

    /**
     * Progress events are ignored, so the placeholder shows SENDING until onSuccess or onError
     * runs.
     */
    override fun onProgress(progress: Int) {}
}
