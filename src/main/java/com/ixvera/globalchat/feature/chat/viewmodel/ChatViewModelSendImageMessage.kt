/*
 * Sends an image picked by URI as a chat message and shows it at once. The URI is first copied to
 * a local file; if that fails, only a localized error is set and nothing is sent. Otherwise a
 * SENDING placeholder that shows the local file is appended to the message list. An SDK image
 * message is then built from the same path and sent. SendImageMessageCallback receives the
 * placeholder so the result can be matched back to it.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import android.content.Context
import android.net.Uri
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.flow.update

/**
 * 发送图片消息
 */
internal suspend fun ChatViewModel.sendImageMessage(imageUri: Uri, context: Context) {
    try {
        // Read before the file copy, so the send targets the chat id as it stood when the call
        // began.
        val currentChatId = chatId
        
        Logger.i("ChatViewModel", "Send image message: uri=$imageUri")
        
        // 将URI转换为文件路径
        val imageFile = copyUriToFile(context, imageUri)
        // A null result and a path that no longer exists both stop here, before any placeholder is
        // added, so the list is left unchanged.
        if (imageFile == null || !imageFile.exists()) {
            Logger.e("ChatViewModel", "Image file not exist")
            val currentLanguage = _uiState.value.currentLanguage
            _uiState.update { it.copy(
                errorMessage = StringResources.getLocalizedString(context, R.string.chat_error_image_not_exist, currentLanguage)
            ) }
            return
        }
        
        // 创建临时消息（用于立即显示）
        val tempMessage = ChatMessageItem(
            id = "temp_image_${System.currentTimeMillis()}",
            content = "",
            isSelf = true,
            timestamp = System.currentTimeMillis(),
            type = MessageType.IMAGE,
            status = MessageStatus.SENDING,
            imageUrl = imageFile.absolutePath
        )
        
        // 添加到消息列表（立即显示）
        _uiState.update { state ->
            state.copy(messages = state.messages + tempMessage)
        }
        
        // 创建图片消息
        val imMessage = imManager.getMessageManager().createImageMessage(imageFile.absolutePath)
        
        // 发送消息
        imManager.getMessageManager().sendMessage(
            imMessage,
            currentChatId,
            null,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            false,
            null,
            SendImageMessageCallback(this, tempMessage, context)
        )
        
    } catch (e: Exception) {
        // Only errorMessage changes here, and the error text fills the string's argument, empty
        // when the exception has no message. A placeholder appended before the throw stays in the
        // list as SENDING.
        Logger.e("ChatViewModel", "Send image message error", e)
        val currentLanguage = _uiState.value.currentLanguage
        _uiState.update { it.copy(
            errorMessage = StringResources.getLocalizedString(context, R.string.chat_error_image_send_failed, currentLanguage, e.message ?: "")
        ) }
    }
}
