/*
 * Holds one immutable snapshot of the chat screen's state, with defaults describing an empty
 * screen before anything loads.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import com.ixvera.globalchat.data.model.Gift

/**
 * As a data class it gets value equality and copy(), so changing any field produces a new instance
 * instead of mutating this one.
 */
data class ChatUiState(
    val chatUserName: String = "",
    val chatAvatar: String = "",
    val chatUserIsoCode: String? = null,
    val myAvatar: String = "",
    val messages: List<ChatMessageItem> = emptyList(),
    val inputText: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val giftList: List<Gift> = emptyList(),
    val isLoadingGifts: Boolean = false,
    val userGold: Int = 0,
    val giftAnimationUrl: String? = null,
    val currentLanguage: Int = 0,
    val currentUserId: String = "",
    val messageLimitWarning: String? = null,
)
