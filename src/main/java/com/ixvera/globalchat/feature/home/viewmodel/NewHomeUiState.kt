/*
 * Immutable snapshot of the home screen, holding the user list, first-load and paging flags, an
 * error message, filter options, a language code and optional update info.
 */
package com.ixvera.globalchat.feature.home.viewmodel

import com.ixvera.globalchat.data.model.FilterOptions
import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.data.model.VersionInfo

/**
 * By default there are no users, nothing is loading, hasMore is true and there is no error or
 * update info.
 */
data class NewHomeUiState(
    val userList: List<HomeUser> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val errorMessage: String? = null,

    val filterOptions: FilterOptions = FilterOptions(),  //  筛选选项

    val currentLanguage: Int = 0,

    //  版本更新信息
    val updateInfo: VersionInfo? = null
)
