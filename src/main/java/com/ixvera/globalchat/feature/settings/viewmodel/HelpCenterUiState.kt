package com.ixvera.globalchat.feature.settings.viewmodel

import com.ixvera.globalchat.data.model.HelpInfo

/**
 * 帮助中心页面UI状态
 */
data class HelpCenterUiState(
    val currentLanguage: Int = 0,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val helpList: List<HelpInfo> = emptyList(),
    val hasMore: Boolean = true,
    val currentPage: Int = 1,
    val errorMessage: String? = null
)
