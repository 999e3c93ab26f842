package com.ixvera.globalchat.feature.settings.viewmodel

import com.ixvera.globalchat.data.model.AboutUsInfo

/**
 * 关于我们页面 UI 状态
 */
data class AboutUsUiState(
    val isLoading: Boolean = false,
    val aboutUsInfo: AboutUsInfo? = null,
    val error: String? = null,
    val currentLanguage: Int = 0
)
