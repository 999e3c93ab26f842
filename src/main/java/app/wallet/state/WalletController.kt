package app.wallet.state

import kotlinx.coroutines.flow.StateFlow

interface WalletController {
    fun observeState(): StateFlow<*>
    fun refresh()
    /**
     * Completes (consumes) the purchase with this token; [callback] gets whether that succeeded.
     */
    fun onPurchase(purchaseToken: String, callback: (Boolean) -> Unit)
}
