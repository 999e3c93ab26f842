/*
 * Serializable VIP benefit record whose fields each decode as an empty string when missing from
 * the input.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VipBenefit(
    val id: String = "",
    val iconUrl: String = "",
    val title: String = "",
    val description: String = ""
)
