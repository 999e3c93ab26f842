/*
 * Settles the temporary gift entry created by sendGiftMessage once the IM SDK reports the send
 * result. On error it stores a FAILED copy in the failed-message cache under the current chat and
 * swaps that copy into the UI list. Code 20006 raises a message-limit warning, and any other code
 * raises a localized error. On success it clears the cache entry and replaces the temporary item
 * in place with the converted server message.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import localization.getLocalizedString
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlinx.coroutines.flow.update

/**
 * 发送礼物消息的回调处理类
 *
 * 功能：
 * 1. 处理礼物消息发送成功和失败的回调
 * 2. 更新UI状态以反映消息发送状态
 * 3. 管理失败消息的本地缓存
 * 4. 处理不同类型的错误（如消息限制警告）
 *
 * 主要方法：
 * - onError: 处理消息发送失败的情况，更新消息状态并显示错误信息
 * - onProgress: 处理消息发送进度（目前仅记录日志）
 * - onSuccess: 处理消息发送成功的情况，更新消息为服务器返回的实际消息
 *
 * @param tempMessageItem 临时创建的礼物消息项，用于在发送过程中显示
 */
class SendGiftMessageCallback(
    private val viewModel: ChatViewModel,
    private val tempMessageItem: ChatMessageItem
) : V2TIMSendCallback<V2TIMMessage> {

    override fun onError(code: Int, desc: String?) {
        Logger.e("ChatViewModel", "Send gift message error: code=$code, desc=$desc")
        // The FAILED copy keeps the temporary ID, so the map below matches it and the cache entry
        // has the same key that onSuccess removes.
        val currentLanguage = viewModel._uiState.value.currentLanguage

        // 更新消息状态为失败
        val failedMessage = tempMessageItem.copy(
            status = MessageStatus.FAILED
        )

        // 保存失败消息到本地缓存
        viewModel.failedMessageCacheManager.saveMessage(viewModel.chatId, failedMessage)

        // 检查是否是消息限制错误
        if (code == 20006) {
            // 更新消息状态，但不显示错误弹窗
            viewModel._uiState.update { state ->
                val updatedMessages = state.messages.map { m ->
                    if (m.id == tempMessageItem.id) {
                        failedMessage
                    } else {
                        m
                    }
                }
                // For 20006 only messageLimitWarning is set; errorMessage keeps whatever value it
                // had.
                state.copy(
                    messages = updatedMessages,
                    messageLimitWarning = getLocalizedString(
                        viewModel.context, R.string.chat_message_limit_warning, currentLanguage
                    )
                )
            }
        } else {
            // 其他错误，更新消息状态并显示错误信息
            viewModel._uiState.update { state ->
                val updatedMessages = state.messages.map { m ->
                    if (m.id == tempMessageItem.id) {
                        failedMessage
                    } else {
                        m
                    }
                }
                state.copy(
                    messages = updatedMessages,
                    errorMessage = getLocalizedString(
                        viewModel.context,
                        R.string.chat_error_send_gift_message_failed,
                        currentLanguage,
                        desc ?: ""
                    )
                )
            }
        }
    }

    override fun onProgress(progress: Int) {
        Logger.d("ChatViewModel", "Send gift message progress: $progress")
    }

    override fun onSuccess(msg: V2TIMMessage?) {
        Logger.i("ChatViewModel", "Send gift message success")

        // 从本地缓存中移除
        viewModel.failedMessageCacheManager.removeMessage(viewModel.chatId, tempMessageItem.id)

        msg?.let {
            // If msg is null or convertToMessageItem returns null, the temporary item stays in the
            // list with its current status, although its cache entry has already been removed.
            val messageItem = viewModel.convertToMessageItem(it)
            messageItem?.let { item ->
                // 替换消息ID并更新列表
                viewModel._uiState.update { state ->
                    val updatedMessages = state.messages.map { msgItem ->
                        if (msgItem.id == tempMessageItem.id) {
                            // Replacing through map keeps the real message at the position the
                            // temporary entry held.
                            item
                        } else {
                            msgItem
                        }
                    }
                    state.copy(messages = updatedMessages)
                }
            }
        }
    }
}
