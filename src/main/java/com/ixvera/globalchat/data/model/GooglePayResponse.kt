/*
 * Serializable holder for an order ID and gold balance; both default to null when the field is
 * absent.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GooglePayResponse(
    val orderId: String? = null,
    val goldBalance: Int? = null,
)
