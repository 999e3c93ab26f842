/*
 * Models a purchase outcome as Success or Error, each with an optional payload.
 */
package app.wallet.state

sealed class PurchaseResult {
    data class Success(val purchaseData: Any? = null) : PurchaseResult()
    data class Error(val message: String? = null) : PurchaseResult()
}
