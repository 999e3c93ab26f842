/*
 * Serializable wrapper carrying a single vipTypeId string for kotlinx.serialization encoding.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WxpayOrderVipRequest(
    val vipTypeId: String,
)
