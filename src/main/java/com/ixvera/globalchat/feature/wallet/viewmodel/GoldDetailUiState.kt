package com.ixvera.globalchat.feature.wallet.viewmodel

import com.ixvera.globalchat.data.model.GoldRecord

/**
 * State of the gold detail list: the loaded records and the paging flags. Pages start at 1.
 */
data class GoldDetailUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val records: List<GoldRecord> = emptyList(),
    val currentPage: Int = 1,
    val hasMore: Boolean = true,
    val errorMessage: String? = null,
    val currentLanguage: Int = 0
)
