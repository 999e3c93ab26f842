/*
 * Holds one finished purchase as plain strings. Code past this point never needs the billing
 * library's types.
 */
package com.ixvera.globalchat.feature.wallet.payment

import com.android.billingclient.api.Purchase

data class PurchaseData(
    val packageName: String,
    val productId: String,
    val purchaseToken: String,
    val orderId: String,
    val purchaseJson: String,
    val signature: String
) {
    /**
     * A PurchaseData passes through untouched. A Purchase keeps only its first product id, and a
     * purchase with no products, or with a null order id, gets an empty string instead. Any other
     * value, null included, throws IllegalArgumentException.
     */
    companion object {
        /** The data of a finished purchase as the wallet reports it (a Play Billing [Purchase]). */
        fun fromWalletPurchaseData(data: Any?): PurchaseData = when (data) {
            is PurchaseData -> data
            is Purchase -> PurchaseData(
                packageName = data.packageName,
                productId = data.products.firstOrNull() ?: "",
                purchaseToken = data.purchaseToken,
                orderId = data.orderId ?: "",
                purchaseJson = data.originalJson,
                signature = data.signature
            )
            else -> throw IllegalArgumentException("Unknown purchase data: $data")
        }
    }
}
