/*
 * Holds an immutable snapshot of the password-reset screen: form inputs, loading and countdown
 * flags, per-field and general error messages, and the selected language index.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

/**
 * Defaults describe a fresh phone-based reset with +86 preselected and no errors shown.
 */
data class ForgotPasswordUiState(
    // 重置类型
    val isPhoneReset: Boolean = true,
    
    // 表单
    val account: String = "",
    val areaCode: String = "+86",
    val code: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
    
    // 状态
    val isLoading: Boolean = false,
    val isSendingCode: Boolean = false,
    val countdown: Int = 0,
    val resetSuccess: Boolean = false,
    
    // 错误
    val errorMessage: String? = null,
    val errorTrigger: Int = 0,
    val accountError: String? = null,
    val codeError: String? = null,
    val newPasswordError: String? = null,
    val confirmPasswordError: String? = null,
    
    val currentLanguage: Int = 0
)
