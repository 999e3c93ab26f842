/*
 * Serializable request to bind an Alipay account, carrying a code and a platform number.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BindAlipayRequest(
    val code: String,
    val platform: Int
)
