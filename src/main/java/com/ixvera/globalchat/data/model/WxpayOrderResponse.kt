/*
 * Serializable holder for an order reply: two ids, a Double amount, and nested WxpayParams.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WxpayOrderResponse(
    val orderId: String,
    val orderNo: String,
    val payMoney: Double,
    val result: WxpayParams,
)
