package com.ixvera.globalchat.feature.wallet.payment

data class PurchaseData(
    val packageName: String,
    val productId: String,
    val purchaseToken: String,
    val orderId: String,
    val purchaseJson: String,
    val signature: String
)
