/*
 * Serves as the app-wide WalletController. Its state flow starts as null and refresh resets it to
 * null. Every purchase reports success as soon as it is made.
 */
package com.ixvera.globalchat.feature.wallet.payment

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.wallet.state.WalletController

@Singleton
class DomesticPaymentProvider @Inject constructor() : WalletController {

    /**
     * Only ever assigned null here, so observers of observeState only ever receive null.
     */
    private val pendingPurchase = MutableStateFlow<Any?>(null)

    override fun observeState(): StateFlow<Any?> = pendingPurchase.asStateFlow()

    override fun refresh() {
        pendingPurchase.value = null
    }

    override fun onPurchase(purchaseToken: String, callback: (Boolean) -> Unit) {
        // 国内版本不校验购买凭证，直接回调成功
        callback(true)
    }
}
