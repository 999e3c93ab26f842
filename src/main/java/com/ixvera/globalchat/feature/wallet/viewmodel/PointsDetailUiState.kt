package com.ixvera.globalchat.feature.wallet.viewmodel

import com.ixvera.globalchat.data.model.PointsRecord

/**
 * State of the points detail list: the loaded records and the paging flags. Pages start at 1.
 */
data class PointsDetailUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val records: List<PointsRecord> = emptyList(),
    val currentPage: Int = 1,
    val hasMore: Boolean = true,
    val errorMessage: String? = null,
    val currentLanguage: Int = 0
)
