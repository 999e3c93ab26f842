/*
 * Holds the mutual-like page state as an immutable data class whose defaults describe the empty
 * first screen: no records, ALL selected, an empty search keyword, and more pages assumed until a
 * load says otherwise.
 */
package com.ixvera.globalchat.feature.zallatia.viewmodel

import com.ixvera.globalchat.data.model.Visitor

/** The two tabs of the mutual-like page: every record, or only the unread ones. */
enum class ZallaTiaTab {
    ALL,
    NEW
}

/**
 * Mutual-like page state. allUsers holds every loaded record; filteredUsers is the part shown for
 * selectedTab.
 */
data class ZallaTiaUiState(
    val currentLanguage: Int = 0,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val allUsers: List<Visitor> = emptyList(),
    val filteredUsers: List<Visitor> = emptyList(),
    val selectedTab: ZallaTiaTab = ZallaTiaTab.ALL,
    val searchKeyword: String = "",
    val error: String? = null
)
