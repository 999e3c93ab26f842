/*
 * Immutable snapshot of the registration form: inputs, phone-or-other mode, loading and
 * code-countdown flags, and general or per-field errors. Defaults start in phone mode with area
 * code +86, empty inputs, no errors. As a data class, changes come from copy().
 */
package com.ixvera.globalchat.feature.auth.viewmodel

data class RegisterUiState(
    val isPhoneRegister: Boolean = true,
    val account: String = "",
    val areaCode: String = "+86",
    val code: String = "",
    val password: String = "",
    val inviteCode: String = "",
    val agreedProtocol: Boolean = false,
    val isLoading: Boolean = false,
    val isSendingCode: Boolean = false,
    val countdown: Int = 0,
    val registerSuccess: Boolean = false,
    val errorMessage: String? = null,
    val errorTrigger: Int = 0,
    val accountError: String? = null,
    val codeError: String? = null,
    val passwordError: String? = null,
    val needImproveProfile: Boolean = false,
    val currentLanguage: Int = 0
)
