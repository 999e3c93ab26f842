package com.ixvera.globalchat.feature.message.viewmodel

/**
 * Message tab types
 */
enum class MessageTab {
    ONLINE,
    UNREAD,
    /**
     * Default selected tab in MessageUiState.
     */
    ALL
}
