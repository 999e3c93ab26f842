/*
 * Holds a VIP exchange result for kotlinx serialization; defaults let absent keys decode, and
 * success is true unless given.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VipExchangeResult(
    val title: String = "",
    val content: String = "",
    val packageInfo: String? = null,
    val lastTime: Int? = null,
    val type: String? = null,
    val platform: Int? = null,
    val success: Boolean = true
)
