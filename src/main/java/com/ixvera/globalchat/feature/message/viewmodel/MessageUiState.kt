package com.ixvera.globalchat.feature.message.viewmodel

/**
 * UI state for the Message screen
 */
data class MessageUiState(
    val currentLanguage: Int = 0,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val selectedTab: MessageTab = MessageTab.ALL,
    val messages: List<MessageItem> = emptyList(),

    // Special counters
    val zallaTiaCount: Int = 0,
    val viewedMeCount: Int = 0,
    val likedMeCount: Int = 0,
    val voiceMessageCount: Int = 0,
    val interactiveMessageCount: Int = 0
)
