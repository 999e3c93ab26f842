/*
 * Immutable VIP offer screen state: cards with a selected index, benefits, a loading flag, and
 * optional success or error messages.
 */
package com.ixvera.globalchat.feature.vip.viewmodel

import com.ixvera.globalchat.data.model.VipBenefit
import com.ixvera.globalchat.data.model.VipCard

/**
 * selectedCardIndex defaults to 0 even while vipCards is empty, so it may not point at a card.
 */
data class OpenVipUiState(
    val isLoading: Boolean = false,
    val vipCards: List<VipCard> = emptyList(),
    val selectedCardIndex: Int = 0,
    val benefits: List<VipBenefit> = emptyList(),
    val currentLanguage: Int = 0,
    val verificationSuccess: Boolean = false,
    val successMessage: String? = null,
    val errorMessage: String? = null,
    val isTeenMode: Boolean = false,
    val isLoggedIn: Boolean = false
)
