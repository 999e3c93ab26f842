/*
 * Immutable paged visitor list state, with separate flags for loading, refreshing, loading more
 * and marking all read.
 */
package com.ixvera.globalchat.feature.visitor.viewmodel

import com.ixvera.globalchat.data.model.Visitor

/**
 * hasMore defaults to true, so an empty initial state still reports more pages.
 */
data class VisitorUiState(
    val visitorType: String = "",
    val visitors: List<Visitor> = emptyList(),
    val total: Int = 0,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val error: String? = null,
    val currentLanguage: Int = 0,
    val isCurrentUserVip: Boolean = false,
    val isMarkingAllAsRead: Boolean = false  // 标记全部已读中
)
