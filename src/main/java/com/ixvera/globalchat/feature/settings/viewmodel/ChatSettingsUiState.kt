/*
 * Holds the chat settings screen state; both toggles default to enabled.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

data class ChatSettingsUiState(
    val currentLanguage: Int = 0,
    val soundEnabled: Boolean = true,
    val vibrationEnabled: Boolean = true
)
