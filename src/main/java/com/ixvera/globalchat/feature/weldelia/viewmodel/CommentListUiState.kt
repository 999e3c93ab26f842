package com.ixvera.globalchat.feature.weldelia.viewmodel

import com.ixvera.globalchat.data.model.VoiceComment

/** State of the full comment list of one post (CommentListViewModel). */
data class CommentListUiState(
    val postId: String = "",
    val comments: List<VoiceComment> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val currentPage: Int = 1,
    val errorMessage: String? = null,
    val languageIndex: Int = 0,
    val playingCommentId: String? = null,   // 正在播放的评论 ID
    val playbackProgress: Float = 0f,       // 播放进度 0..1
    val translatingCommentId: String? = null,
    val translatedText: String? = null,
    val showTranslationDialog: Boolean = false
)
