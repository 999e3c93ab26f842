package app.wallet.state

import com.ixvera.globalchat.feature.wallet.viewmodel.MyGoldVerifyPurchaseHandler
import kotlinx.coroutines.flow.StateFlow

interface WalletController {
    fun observeState(): StateFlow<*>
    fun refresh()
    /**
     * Takes the product id to buy and the handler for that purchase.
     */
    fun onPurchase(productId: String, handler: MyGoldVerifyPurchaseHandler)
}
