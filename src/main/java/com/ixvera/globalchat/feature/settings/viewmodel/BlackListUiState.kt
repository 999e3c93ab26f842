/*
 * Holds one immutable snapshot of the blacklist screen: the loaded entries, loading and error
 * status, paging position, search keyword and language.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import com.ixvera.globalchat.data.model.BlackListUser

data class BlackListUiState(
    val isLoading: Boolean = false,
    val blackList: List<BlackListUser> = emptyList(),
    val error: String? = null,
    val currentLanguage: Int = 0,
    val searchKeyword: String = "",
    val currentPage: Int = 1,
    val hasMore: Boolean = true
)
