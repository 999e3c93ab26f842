package com.ixvera.globalchat.feature.square.viewmodel

import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.WeldeLia

/**
 * 语音广场页面 UI 状态。
 *
 * 汇总广场的帖子列表、分页、语音播放、翻译、礼物面板、分享、
 * 帖子菜单等状态。
 */
data class VoiceSquareUiState(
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
    val selectedPostForMenu: WeldeLia? = null,
    val showSharePanel: Boolean = false,
    val postForShare: WeldeLia? = null,
    val translatingPostId: String? = null,
    val contentTranslations: Map<String, String> = emptyMap(),
    val shouldScrollToTop: Boolean = false,
    val isTeenMode: Boolean = false,
    val hasLoadedOnce: Boolean = false
)
