package com.ixvera.globalchat.feature.account.viewmodel

/**
 * 绑定/更换邮箱 UI 状态数据类
 *
 * 包含表单字段、验证错误、加载状态和反馈信息。
 */
data class ChangeEmailUiState(
    val isLoading: Boolean = false,
    val email: String = "",
    val verificationCode: String = "",
    val emailError: String? = null,
    val codeError: String? = null,
    val isSendingCode: Boolean = false,
    val countdown: Int = 0,
    val isSuccess: Boolean = false,
    val error: String? = null,
    val currentLanguage: Int = 0
)
