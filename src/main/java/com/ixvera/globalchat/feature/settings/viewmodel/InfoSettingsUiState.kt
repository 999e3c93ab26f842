/*
 * Immutable state for the info settings screen: language flags, load and save progress, three
 * privacy toggles, and result messages.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

data class InfoSettingsUiState(
    val currentLanguage: Int = 0,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,

    val hideFollowList: Boolean = false,
    val voiceCallEnabled: Boolean = false,
    val videoCallEnabled: Boolean = false,

    val errorMessage: String? = null,
    val successMessage: String? = null
)
