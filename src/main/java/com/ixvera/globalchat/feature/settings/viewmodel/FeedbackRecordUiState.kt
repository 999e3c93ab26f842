package com.ixvera.globalchat.feature.settings.viewmodel

import com.ixvera.globalchat.data.model.FeedbackRecord

/**
 * 反馈记录页面状态管理
 */
data class FeedbackRecordUiState(
    val currentLanguage: Int = 0,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val records: List<FeedbackRecord> = emptyList(),
    val hasMore: Boolean = true,
    val currentPage: Int = 1,
    val errorMessage: String? = null,
    val userAvatar: String? = null
)
