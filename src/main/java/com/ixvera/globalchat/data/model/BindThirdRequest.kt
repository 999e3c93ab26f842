/*
 * Serializable request payload holding a code string and a platform integer, both required with no
 * defaults.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BindThirdRequest(
    val code: String,
    val platform: Int
)
