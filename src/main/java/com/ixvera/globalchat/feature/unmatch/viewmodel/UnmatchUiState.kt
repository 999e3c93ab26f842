package com.ixvera.globalchat.feature.unmatch.viewmodel

import com.ixvera.globalchat.data.model.Visitor

/**
 * 不匹配列表UI状态
 */
data class UnmatchUiState(
    val searchKeyword: String = "",
    val allUsers: List<Visitor> = emptyList(),      // 完整列表
    val filteredUsers: List<Visitor> = emptyList(),  // 搜索过滤后的列表
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentLanguage: Int = 0
)
