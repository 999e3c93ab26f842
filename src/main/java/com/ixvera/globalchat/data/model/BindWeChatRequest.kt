/*
 * Serializable request body with a code and a platform number, both required.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BindWeChatRequest(
    val code: String,
    val platform: Int
)
