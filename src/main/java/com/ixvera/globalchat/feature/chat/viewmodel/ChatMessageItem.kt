package com.ixvera.globalchat.feature.chat.viewmodel

import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.GiftCustomMessage
import kotlinx.serialization.Serializable

/** 聊天消息数据类 */
@Serializable
data class ChatMessageItem(
    val id: String,
    val content: String,
    val isSelf: Boolean,
    val timestamp: Long,
    val type: MessageType,
    val status: MessageStatus = MessageStatus.SUCCESS,
    val voiceUrl: String? = null,
    val imageUrl: String? = null,
    val imageRemoteUrl: String? = null,
    val videoCover: String? = null,
    val videoRemoteUrl: String? = null,
    val videoDuration: Int = 0,
    val giftInfo: Gift? = null,
    val giftCustom: GiftCustomMessage? = null,
    val giftCount: Int = 1,
    val translatedText: String? = null,
    val isTranslating: Boolean = false,
    /** 对端是否已读 */
    val isPeerRead: Boolean = false
)
