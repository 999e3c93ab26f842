/*
 * Serializable request body that names the VIP type to order by its string id.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayOrderVipRequest(
    val vipTypeId: String,
)
