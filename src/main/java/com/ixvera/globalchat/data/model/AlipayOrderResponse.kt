/*
 * Serializable result of a created order: identifiers, paid amount and result text.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayOrderResponse(
    val orderId: String,
    val orderNo: String,
    val payMoney: Double,
    val result: String,
)
