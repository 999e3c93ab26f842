package com.ixvera.globalchat.feature.wallet.viewmodel

import com.ixvera.globalchat.data.model.RechargePackage

/**
 * State of the My Gold screen: balance, recharge packages and the recharge agreement. Defaults
 * are the idle state before anything has loaded.
 */
data class MyGoldUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val currentLanguage: Int = 0,
    val goldBalance: Int = 0,
    val rechargePackages: List<RechargePackage> = emptyList(),
    val teenMode: Boolean = false,
    val showAgreement: Boolean = false,
    val agreementHtmlContent: String = ""
)
