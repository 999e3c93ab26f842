/*
 * Holds the state that AccountSecurityViewModel publishes: load flag, pay-password result, error
 * text and language value.
 */
package com.ixvera.globalchat.feature.account.viewmodel

import com.ixvera.globalchat.data.model.PayPasswordInfo

data class AccountSecurityUiState(
    val isLoading: Boolean = false,
    val payPasswordInfo: PayPasswordInfo? = null,
    val error: String? = null,
    val currentLanguage: Int = 0
)
