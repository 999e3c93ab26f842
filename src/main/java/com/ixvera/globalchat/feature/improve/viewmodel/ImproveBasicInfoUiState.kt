package com.ixvera.globalchat.feature.improve.viewmodel

import java.util.Locale

/**
 * 完善资料页面 - 基础信息 UI 状态
 *
 * @param selectedGender 所选性别
 * @param nickname 用户昵称
 * @param birthYear 出生年, 0=未选
 * @param birthMonth 出生月, 0=未选
 * @param birthDay 出生日, 0=未选
 * @param country 国家/地区显示文本
 * @param isLoading 提交中
 * @param submitSuccess 提交成功
 * @param genderError 性别选择校验错误信息（null=无错误）
 * @param nicknameError 昵称校验错误信息（null=无错误）
 * @param birthdayError 出生日期校验错误信息（null=无错误）
 * @param errorTrigger 错误触发标记
 * @param currentLanguage 当前语言索引
 */
data class ImproveBasicInfoUiState(
    val selectedGender: Int = 0,
    val nickname: String = "",
    val birthYear: Int = 0,
    val birthMonth: Int = 0,
    val birthDay: Int = 0,
    val country: String = "",
    val isoCode: String = "",
    val isLoading: Boolean = false,
    val submitSuccess: Boolean = false,
    val genderError: String? = null,
    val nicknameError: String? = null,
    val birthdayError: String? = null,
    val errorMessage: String? = null,
    val errorTrigger: Long = 0,
    val currentLanguage: Int = 0
) {
    /** 格式化出生日期，未选完整时为空串 */
    val birthdayString: String
        get() = if (birthYear > 0 && birthMonth > 0 && birthDay > 0) {
            "%d-%02d-%02d".format(Locale.ROOT, birthYear, birthMonth, birthDay)
        } else ""
}
