/*
 * Settles a temporary image entry after the IM SDK reports the send result, resolving localized
 * strings through the Context it is given. Errors save a FAILED copy to the failed-message cache
 * for the current chat and swap that copy into the list. Code 20006 raises only a message-limit
 * warning, and other codes raise an image-send error. Success removes the cache entry and appends
 * the converted server message at the end of the list.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import localization.getLocalizedString
import android.content.Context
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlinx.coroutines.flow.update

/**
 * 发送图片消息的回调处理类
 *
 * 功能：
 * 1. 处理图片消息发送成功后的UI更新和缓存清理。
 * 2. 处理图片消息发送过程中的错误，并根据错误类型更新UI状态或保存失败消息。
 * 3. 提供发送进度的回调日志。
 *
 * 主要方法：
 * - onSuccess: 在消息发送成功后被调用。它会从失败消息缓存中移除此消息，
 * 并将列表中的临时消息替换为服务器返回的正式消息。
 * - onError: 在消息发送失败时被调用。它会根据错误码更新消息状态为FAILED，
 * 并在UI状态中设置相应的错误或警告信息。
 * - onProgress: 记录发送进度。
 *
 * @param tempMessageItem 临时创建的图片消息项。
 * @param context Android应用上下文，用于解析本地化字符串。
 */
class SendImageMessageCallback(
    private val viewModel: ChatViewModel,
    private val tempMessageItem: ChatMessageItem,
    private val context: Context
) : V2TIMSendCallback<V2TIMMessage> {

    override fun onError(code: Int, desc: String?) {
        Logger.e("ChatViewModel", "Send image message error: code=$code, desc=$desc")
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
                // Code 20006 sets messageLimitWarning and leaves errorMessage unchanged, unlike
                // the branch below.
                state.copy(
                    messages = updatedMessages,
                    messageLimitWarning = getLocalizedString(
                        context,
                        R.string.chat_message_limit_warning,
                        currentLanguage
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
                        context,
                        R.string.chat_error_image_send_failed,
                        currentLanguage,
                        desc ?: ""
                    )
                )
            }
        }
    }

    override fun onProgress(progress: Int) {
        // Progress is only logged; the UI state is not touched during upload.
        Logger.d("ChatViewModel", "Send image progress: $progress%")
    }

    override fun onSuccess(msg: V2TIMMessage?) {
        Logger.i("ChatViewModel", "Send image message success")

        // 从本地缓存中移除
        viewModel.failedMessageCacheManager.removeMessage(viewModel.chatId, tempMessageItem.id)

        // A null msg or a null conversion leaves the temporary entry in the list with its old
        // status.
        msg?.let {
            val messageItem = viewModel.convertToMessageItem(it)
            messageItem?.let { item ->
                // 替换消息ID并更新列表
                viewModel._uiState.update { state ->
                    val updatedMessages = state.messages.filter { msgItem ->
                        msgItem.id != tempMessageItem.id // 移除临时消息
                    } + item // 添加真实消息
                    state.copy(messages = updatedMessages)
                }
            }
        }
    }
}
