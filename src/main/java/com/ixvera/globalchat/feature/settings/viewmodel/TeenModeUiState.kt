package com.ixvera.globalchat.feature.settings.viewmodel

/**
 * 青少年模式UI状态
 */
data class TeenModeUiState(
    val isLoading: Boolean = false,
    val isTeenModeEnabled: Boolean = false,
    val description: String = "",
    val error: String? = null,
    val currentLanguage: Int = 0
)
