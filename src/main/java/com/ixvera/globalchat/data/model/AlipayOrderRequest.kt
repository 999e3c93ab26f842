/*
 * Serializable order request carrying a gold type id and its integer price, both required.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayOrderRequest(
    val goldTypeId: String,
    val goldPrice: Int
)
