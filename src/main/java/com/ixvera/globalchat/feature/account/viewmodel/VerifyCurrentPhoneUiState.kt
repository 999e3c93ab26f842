package com.ixvera.globalchat.feature.account.viewmodel

/**
 * 验证当前手机号界面的UI状态
 */
data class VerifyCurrentPhoneUiState(
    val isLoading: Boolean = false,
    val currentPhone: String = "",      // 当前手机号
    val areaCode: String = "+86",       // 区域码
    val verificationCode: String = "",   // 验证码
    val codeError: String? = null,      // 验证码错误信息
    val isSendingCode: Boolean = false,  // 是否正在发送验证码
    val countdown: Int = 0,             // 重新发送验证码倒计时
    val isVerified: Boolean = false,     // 验证是否通过
    val error: String? = null,           // 通用错误信息
    val currentLanguage: Int = 0         // 多语言支持
)
