package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * Google 支付校验请求体
 */
@Serializable
data class GoogleVerifyRequest(
    val orderId: String,
    val packageName: String,
    val purchaseToken: String,
    val subscriptionId: String,
    val purchaseData: String,
)
