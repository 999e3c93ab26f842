/*
 * Handles the IM SDK's result for recalling one message ID by writing into the view model's shared
 * UI state and cache. On success it drops that message from the UI list and from the view model's
 * message cache. On failure it logs the code and shows a localized error that carries the SDK
 * description.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import localization.getLocalizedString
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMCallback
import kotlinx.coroutines.flow.update

/**
 * 撤回消息回调类
 * 用于处理撤回消息的回调结果（成功或失败）
 *
 * 功能：
 * 1. 处理撤回消息成功的回调
 *    - 更新UI状态，从消息列表中移除已撤回的消息
 *    - 从消息缓存中移除该消息
 * 2. 处理撤回消息失败的回调
 *    - 记录错误日志
 *    - 更新UI错误消息
 *
 * @param messageId 要撤回的消息ID
 */
class RecallMessageCallback(
    private val messageId: String,
    private val viewModel: ChatViewModel
) : V2TIMCallback {

    override fun onSuccess() {
        Logger.i("ChatViewModel", "Recall message success: $messageId")
        // 更新UI状态，移除已撤回的消息
        viewModel._uiState.update { state ->
            val updatedMessages = state.messages.filter { it.id != messageId }
            state.copy(messages = updatedMessages)
        }
        // 从缓存中也移除
        viewModel.messageCache.remove(messageId)
    }

    override fun onError(code: Int, desc: String?) {
        Logger.e("ChatViewModel", "Recall message failed: code=$code, desc=$desc")
        // The language is read once before the update, so the error text uses the language in
        // effect when the callback fires.
        val currentLanguage = viewModel._uiState.value.currentLanguage
        viewModel._uiState.update {
            it.copy(
                errorMessage = getLocalizedString(
                    viewModel.context, R.string.chat_recall_failed, currentLanguage, desc ?: ""
                )
            )
        }
    }
}
