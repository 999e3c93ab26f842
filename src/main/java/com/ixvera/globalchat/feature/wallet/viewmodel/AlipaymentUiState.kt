/*
 * Holds immutable screen state: loading flag, error text, payment success and a language index.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel

data class AlipaymentUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val paymentSuccess: Boolean = false,
    val currentLanguage: Int = 0
)
