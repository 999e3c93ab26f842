package com.ixvera.globalchat.feature.message.viewmodel

import com.ixvera.globalchat.data.model.MessageType

/**
 * Represents a message item in the conversation list
 */
data class MessageItem(
    val id: String,
    val userId: String,
    val userName: String,
    val avatar: String,
    val lastMessage: String,
    val lastMessageType: MessageType = MessageType.TEXT,
    val unreadCount: Int = 0,
    val isOnline: Boolean = false,
    val isPinned: Boolean = false,
    val isHidden: Boolean = false,
    val timestamp: Long = System.currentTimeMillis(),
    val isoCode: String? = null
)
