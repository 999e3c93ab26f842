package com.ixvera.globalchat.data.local.entity

/**
 * 消息实体类
 */
data class MessageEntity(
    val id: String,
    val conversationId: String,
    val senderId: String,
    val receiverId: String,
    val content: String,
    val messageType: Int,
    val status: Int,
    val timestamp: Long = System.currentTimeMillis(),
    val extra: String? = null  // 额外信息
)
