/*
 * Holds one immutable snapshot of a change-phone form; defaults give an empty form, a "+86" area
 * code, no errors and a zero countdown.
 */
package com.ixvera.globalchat.feature.account.viewmodel

/**
 * Data-class equality compares every field, so two states with identical values are equal.
 */
data class ChangePhoneUiState(
    val isLoading: Boolean = false,
    val phone: String = "",
    val areaCode: String = "+86",
    val verificationCode: String = "",
    val phoneError: String? = null,
    val codeError: String? = null,
    val isSendingCode: Boolean = false,
    val countdown: Int = 0,
    val isSuccess: Boolean = false,
    val error: String? = null,
    val currentLanguage: Int = 0
)
