/*
 * Settles one optimistic voice placeholder from the SDK's send result. On success, the cached
 * failed copy is removed and the placeholder is replaced by the converted message at the end of
 * the list. On error, a FAILED copy is saved to the cache and swapped in at the placeholder's
 * position. Then either the localized limit warning or a voice-specific error with the SDK
 * description is shown. Progress is only logged.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlinx.coroutines.flow.update

/**
 * 发送语音消息回调（Callback：onSuccess / onError / onProgress）
 */
internal class ChatViewModelSendVoiceMessageCallback(
    private val vm: ChatViewModel,
    private val tempMessageItem: ChatMessageItem
) : V2TIMSendCallback<V2TIMMessage> {
    override fun onSuccess(msg: V2TIMMessage?) {
        Logger.i("ChatViewModel", "Send voice message success")
        // Runs even when msg is null, so the failed cache never keeps an entry for a send that
        // reported success.
        vm.failedMessageCacheManager.removeMessage(vm.chatId, tempMessageItem.id)
        msg?.let {
            val messageItem = vm.convertToMessageItem(it)
            if (messageItem != null) {
                // Filtering and then appending puts the confirmed message last: [temp, a] becomes
                // [a, confirmed]. A null conversion leaves the placeholder in place with SENDING
                // status.
                vm._uiState.update { state ->
                    state.copy(
                        messages = state.messages.filter { it.id != tempMessageItem.id } + messageItem
                    )
                }
            }
        }
    }

    override fun onError(code: Int, desc: String?) {
        Logger.e("ChatViewModel", "Send voice message error: code=$code, desc=$desc")
        val currentLanguage = vm._uiState.value.currentLanguage
        val failedMessage = tempMessageItem.copy(status = MessageStatus.FAILED)
        // Saved before the state update, under the chat id and with the placeholder's id, so the
        // cache and the list entry share that id.
        vm.failedMessageCacheManager.saveMessage(vm.chatId, failedMessage)
        // 20006 shows the message limit warning instead of the send error
        if (code == 20006) {
            vm._uiState.update { state ->
                state.copy(
                    messages = state.messages.map {
                        // Only the entry whose id matches is replaced, so order is kept: [a, temp]
                        // becomes [a, failed].
                        if (it.id == tempMessageItem.id) failedMessage else it
                    },
                    messageLimitWarning = StringResources.getLocalizedString(
                        vm.context,
                        R.string.chat_message_limit_warning,
                        currentLanguage
                    )
                )
            }
        } else {
            // This branch sets errorMessage instead of messageLimitWarning and fills the voice
            // error string with desc, or with an empty string when desc is null.
            vm._uiState.update { state ->
                state.copy(
                    messages = state.messages.map { msg ->
                        if (msg.id == tempMessageItem.id) failedMessage else msg
                    },
                    errorMessage = StringResources.getLocalizedString(
                        vm.context,
                        R.string.chat_error_voice_send_failed,
                        currentLanguage,
                        desc ?: ""
                    )
                )
            }
        }
    }

    override fun onProgress(progress: Int) {
        // Progress goes to the debug log only, and the placeholder in the list is not updated.
        Logger.d("ChatViewModel", "Send voice progress: $progress%")
    }
}
