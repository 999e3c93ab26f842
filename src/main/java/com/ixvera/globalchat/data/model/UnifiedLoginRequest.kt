/*
 * Serializable pair of an integer platform and a code string, both required when decoding.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UnifiedLoginRequest(
    val platform: Int,
    val code: String
)
