/*
 * Settles one optimistic text placeholder when the SDK reports the send result. On success, the
 * placeholder's failed-cache entry is dropped and the placeholder is swapped for the converted SDK
 * message. On error, a FAILED copy is cached for the chat and put in the list where the
 * placeholder was, together with either a limit warning or a localized send error. Every state
 * change goes through MutableStateFlow.update, which reapplies the lambda to the latest value, so
 * concurrent list changes are not overwritten.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlinx.coroutines.flow.update

/**
 * 发送文本消息回调（Callback：onSuccess / onError / onProgress）
 */
internal class ChatViewModelSendTextMessageCallback(
    private val vm: ChatViewModel,
    private val tempMessageItem: ChatMessageItem
) : V2TIMSendCallback<V2TIMMessage> {
    override fun onSuccess(msg: V2TIMMessage?) {
        Logger.i("ChatViewModel", "Send message success")
        // Runs before the null check, so the cache entry is cleared even when the SDK returns no
        // message.
        vm.failedMessageCacheManager.removeMessage(vm.chatId, tempMessageItem.id)
        msg?.let {
            val messageItem = vm.convertToMessageItem(it)
            if (messageItem != null) {
                // Filtering and then appending moves the message to the end: [temp, a] becomes [a,
                // confirmed]. If convertToMessageItem returns null, the placeholder is left as it
                // is.
                vm._uiState.update { state ->
                    state.copy(
                        messages = state.messages.filter { it.id != tempMessageItem.id } + messageItem
                    )
                }
            }
        }
    }

    override fun onError(code: Int, desc: String?) {
        Logger.e("ChatViewModel", "Send message error: code=$code, desc=$desc")
        val currentLanguage = vm._uiState.value.currentLanguage
        // The copy keeps the placeholder's id, so the map below finds its list entry and the
        // cached copy carries the same id.
        val failedMessage = tempMessageItem.copy(status = MessageStatus.FAILED)
        vm.failedMessageCacheManager.saveMessage(vm.chatId, failedMessage)
        // 20006 shows the message limit warning instead of the send error
        if (code == 20006) {
            vm._uiState.update { state ->
                state.copy(
                    messages = state.messages.map {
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
            // Unlike the limit branch, this one sets errorMessage and passes the SDK's desc into
            // the localized text, using an empty string when desc is null.
            vm._uiState.update { state ->
                state.copy(
                    messages = state.messages.map { msg ->
                        if (msg.id == tempMessageItem.id) failedMessage else msg
                    },
                    errorMessage = StringResources.getLocalizedString(
                        vm.context,
                        R.string.chat_error_send_failed,
                        currentLanguage,
                        desc ?: ""
                    )
                )
            }
        }
    }

    override fun onProgress(progress: Int) {}
}
