/*
 * Serializable request body pairing an openId with an integer platform code.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BindGoogleRequest(
    val openId: String,
    val platform: Int,
)
