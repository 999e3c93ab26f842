/*
 * Holds one immutable snapshot of a post-list screen's state: paging and refresh flags, the post
 * playing and its progress, the gift panel with gifts and gold, the post whose menu is open, and
 * translation progress.
 */
package com.ixvera.globalchat.feature.message.viewmodel

import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.WeldeLia

/**
 * Defaults form the empty starting state: no posts, page 1, hasMore true, and null post ids
 * meaning nothing is selected, playing or translating.
 */
data class InteractiveMessageUiState(
    val posts: List<WeldeLia> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val currentPage: Int = 1,
    val errorMessage: String? = null,
    val currentLanguage: Int = 0,
    val currentUserId: String = "",
    val playingPostId: String? = null,
    val playProgress: Float = 0f,
    val showGiftPanel: Boolean = false,
    val selectedPostForGift: WeldeLia? = null,
    val giftList: List<Gift> = emptyList(),
    val isLoadingGifts: Boolean = false,
    val userGold: Int = 0,
    val giftAnimationUrl: String? = null,
    val selectedPostForMenu: WeldeLia? = null,       // 当前弹出 ⋯ 菜单的帖子
    val translatingPostId: String? = null,             // 正在翻译的帖子ID
    val translatingContentPostId: String? = null,      // 正在翻译内容的帖子ID
    val contentTranslations: Map<String, String> = emptyMap(), // postId → 翻译后内容
    val shouldScrollToTop: Boolean = false              // 请求 UI 滚动到顶部
)
