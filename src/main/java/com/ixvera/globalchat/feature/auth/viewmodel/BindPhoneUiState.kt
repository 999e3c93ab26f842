package com.ixvera.globalchat.feature.auth.viewmodel

import com.ixvera.globalchat.data.model.LoginResponse

/**
 * UI状态 - 绑定手机号
 */
data class BindPhoneUiState(
    val isLoading: Boolean = false,
    val phoneNumber: String = "",
    val selectedAreaCode: String = "+86",
    val verificationCode: String = "",
    val showCodeInput: Boolean = false,
    val phoneError: String? = null,
    val codeError: String? = null,
    val errorMessage: String? = null,
    val errorTrigger: Long = 0L,
    val successMessage: String? = null,
    val successTrigger: Long = 0L,
    val countdown: Int = 0,
    val isCountingDown: Boolean = false,
    val currentLanguage: Int = 0,
    val tempToken: String = "",  // 临时token
    val bindSuccess: Boolean = false,
    val loginResponse: LoginResponse? = null  // 绑定成功后的登录响应
)
