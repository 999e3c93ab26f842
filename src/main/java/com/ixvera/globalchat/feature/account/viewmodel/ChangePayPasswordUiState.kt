package com.ixvera.globalchat.feature.account.viewmodel

/**
 * UI state for change pay password screen
 */
data class ChangePayPasswordUiState(
    val isLoading: Boolean = false,
    val hasPayPassword: Boolean = false,
    val oldPayPassword: String = "",
    val newPayPassword: String = "",
    val confirmPayPassword: String = "",
    val oldPayPasswordError: String? = null,
    val newPayPasswordError: String? = null,
    val confirmPayPasswordError: String? = null,
    val isSuccess: Boolean = false,
    val error: String? = null,
    val currentLanguage: Int = 0
)
