package com.ixvera.globalchat.feature.wallet.viewmodel

/**
 * 钱包页面UI状态
 */
data class WalletUiState(
    val goldBalance: Int = 0,
    val pointsBalance: Double = 0.0,
    val withdrawablePoints: Double = 0.0,
    val frozenPoints: Double = 0.0,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val currentLanguage: Int = 0
)
