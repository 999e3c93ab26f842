package com.ixvera.globalchat.feature.account.viewmodel

/**
 * 通过手机号修改密码的UI状态
 */
data class ChangePasswordByPhoneUiState(
    val isLoading: Boolean = false,
    val currentPhone: String = "",
    val areaCode: String = "+86",
    val verificationCode: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
    val codeError: String? = null,
    val newPasswordError: String? = null,
    val confirmPasswordError: String? = null,
    val isSendingCode: Boolean = false, // 是否正在发送验证码
    val countdown: Int = 0, // 验证码倒计时
    val isSuccess: Boolean = false,
    val error: String? = null,
    val currentLanguage: Int = 0
)
