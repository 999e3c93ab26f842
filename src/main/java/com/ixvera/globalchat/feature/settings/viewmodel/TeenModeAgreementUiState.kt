/*
 * Holds a loading flag, HTML content, an optional error and a language number.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

data class TeenModeAgreementUiState(
    val isLoading: Boolean = false,
    val htmlContent: String = "",
    val error: String? = null,
    val currentLanguage: Int = 0
)
