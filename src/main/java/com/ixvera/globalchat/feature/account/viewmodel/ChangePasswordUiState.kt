package com.ixvera.globalchat.feature.account.viewmodel

/**
 * 修改密码UI状态
 */
data class ChangePasswordUiState(
    val isLoading: Boolean = false,
    val oldPassword: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
    val oldPasswordError: String? = null,
    val newPasswordError: String? = null,
    val confirmPasswordError: String? = null,
    val isSuccess: Boolean = false,
    val error: String? = null,
    val currentLanguage: Int = 0
)
