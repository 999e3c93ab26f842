/*
 * Holds one immutable snapshot of a user profile screen's state, covering the shown user, loading
 * and error flags, voice playback, menu and gift panel visibility, signature translation, gold
 * balance and teen mode, with every field defaulted.
 */
package com.ixvera.globalchat.feature.profile.viewmodel

import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.HomeUser

/**
 * As a data class it gets copy() for changing single fields, and equality compares every field;
 * the no-argument instance has a null user, empty strings and lists, zeros and all flags false.
 */
data class ProfileUiState(
    val user: HomeUser? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentLanguage: Int = 0,
    val isVoicePlaying: Boolean = false,
    val showProfileMenu: Boolean = false,
    val currentUserId: String = "",
    val blockSuccess: Boolean = false,
    val errorMessage: String? = null,
    val isTranslatingSignature: Boolean = false,
    val signatureTranslation: String? = null,
    val showGiftPanel: Boolean = false,
    val giftList: List<Gift> = emptyList(),
    val isLoadingGifts: Boolean = false,
    val userGold: Int = 0,
    val giftAnimationUrl: String? = null,  // 送礼动效URL
    val isTeenMode: Boolean = false,
)
