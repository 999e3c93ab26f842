/*
 * Decodes the reply to a bind call; the JSON "data" field fills nickname, and missing fields take
 * defaults.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BindThirdResponse(
    val success: Boolean = false,
    val message: String = "",
    @SerialName("data")
    val nickname: String = ""
)
