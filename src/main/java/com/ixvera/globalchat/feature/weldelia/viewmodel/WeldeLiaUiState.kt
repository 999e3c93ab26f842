package com.ixvera.globalchat.feature.weldelia.viewmodel

import com.ixvera.globalchat.data.model.WeldeLia

/** State of a user's post list (WeldeLiaViewModel). */
data class WeldeLiaUiState(
    val selectedPostId: String? = null,     // 列表所属用户（导航参数 othUserId）
    val posts: List<WeldeLia> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val currentPage: Int = 1,
    val error: String? = null,
    val language: Int = 0,
    val playingPostId: String? = null,      // 正在播放的贴子 ID
    val playbackProgress: Float = 0f,       // 播放进度 0..1
    val translatingPostId: String? = null,  // 文字翻译中的贴子 ID
    val translatingWeldeLiaId: String? = null, // 语音翻译中的贴子 ID
    val contentTranslations: Map<String, String> = emptyMap() // postId -> 翻译文本
)
