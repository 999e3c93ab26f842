/*
 * Holds the login screen's whole state as read-only values: form inputs, the active login type and
 * verify mode, loading and countdown flags, per-field error texts, and post-login outcomes such as
 * profile completion or phone binding. Updates therefore go through copy.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

/**
 * Defaults describe a fresh screen: phone login by password, area code +86, nothing agreed and no
 * errors.
 */
data class LoginUiState(
    val loginType: LoginType = LoginType.PHONE,
    val verifyMode: VerifyMode = VerifyMode.PASSWORD,
    val phoneNumber: String = "",
    val emailAddress: String = "",
    val areaCode: String = "+86",
    val password: String = "",
    val code: String = "",
    val agreedProtocol: Boolean = false,
    val isLoading: Boolean = false,
    val isSendingCode: Boolean = false,
    val countdown: Int = 0,
    val errorMessage: String? = null,
    val errorTrigger: Long = 0L,
    val accountError: String? = null,
    val passwordError: String? = null,
    val codeError: String? = null,
    val loginSuccess: Boolean = false,
    val needImproveProfile: Boolean = false,
    val needBindPhone: Boolean = false,
    val tempToken: String = "",
    val currentLanguage: Int = 0,
    /** 隐私协议是否已同意（持久化的状态） */
    val privacyPolicyAgreed: Boolean = false,
    /** 是否展示隐私授权弹窗 */
    val showPrivacyDialog: Boolean = false,
    /** 为 true 时由界面触发退出应用 */
    val shouldExitApp: Boolean = false,
) {
    /**
     * Only LoginType.PHONE reads phoneNumber; any other type reads emailAddress. Switching
     * loginType changes which input counts as the account without clearing the other.
     */
    val account: String
        get() = if (loginType == LoginType.PHONE) phoneNumber else emailAddress
}
