/*
 * Sends a recorded voice file as a chat message and shows it at once. A SENDING placeholder is
 * appended to the list first. Then an SDK sound message is built from the file path and duration
 * and sent. ChatViewModelSendVoiceMessageCallback later replaces or fails that placeholder,
 * matching it by id.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.flow.update

/**
 * 发送语音消息
 */
internal suspend fun ChatViewModel.sendVoiceMessage(duration: Int, voiceFilePath: String) {
    try {
        // The placeholder below shows the duration followed by a double quote, so 15 becomes 15",
        // and it points voiceUrl at the local file.
        val currentChatId = chatId
        
        // 创建临时消息（用于立即显示）
        val tempMessage = ChatMessageItem(
            id = "temp_voice_${System.currentTimeMillis()}",
            content = "${duration}\"",  // 显示时长
            isSelf = true,
            timestamp = System.currentTimeMillis(),
            type = MessageType.VOICE,
            status = MessageStatus.SENDING,
            voiceUrl = voiceFilePath
        )
        
        // 添加到消息列表（立即显示）
        _uiState.update { state ->
            state.copy(messages = state.messages + tempMessage)
        }
        
        // 创建语音消息
        val imMessage = imManager.getMessageManager().createSoundMessage(voiceFilePath, duration)
        
        // 发送消息
        imManager.getMessageManager().sendMessage(
            imMessage,
            currentChatId,
            null,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            false,
            null,
            ChatViewModelSendVoiceMessageCallback(this, tempMessage)
        )
        
    } catch (e: Exception) {
        // Only errorMessage is set here, using the exception message or an empty string. A
        // placeholder appended before the throw stays in the list as SENDING.
        Logger.e("ChatViewModel", "Send voice message error", e)
        val currentLanguage = _uiState.value.currentLanguage
        _uiState.update { it.copy(
            errorMessage = StringResources.getLocalizedString(context, R.string.chat_error_voice_send_failed, currentLanguage, e.message ?: "")
        ) }
    }
}
