/*
 * Holds one immutable snapshot of the account-cancellation screen: loading and submitting flags,
 * fetched content and reasons, the chosen reason and description, and optional error or success
 * messages.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import com.ixvera.globalchat.data.model.CancelReasonType

data class CancelAccountUiState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val currentLanguage: Int = 0,
    val status: Int = 0,
    val rejectReason: String = "",
    val cancelContentHtml: String = "",
    val reasons: List<CancelReasonType> = emptyList(),
    val selectedReasonId: String? = null,
    val cancelDesc: String = "",
    val error: String? = null,
    val success: String? = null,
)
