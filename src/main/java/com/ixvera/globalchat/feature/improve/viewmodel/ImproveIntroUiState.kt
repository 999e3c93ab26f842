package com.ixvera.globalchat.feature.improve.viewmodel

/**
 * 完善资料页面 - 个人简介 UI 状态
 *
 * @param introduction 用户输入的个人简介文本
 * @param isLoading 是否正在提交
 * @param submitSuccess 提交成功标志
 * @param currentLanguage 当前语言索引
 */
data class ImproveIntroUiState(
    val introduction: String = "",
    val isLoading: Boolean = false,
    val submitSuccess: Boolean = false,
    val errorMessage: String? = null,
    val currentLanguage: Int = 0
)
