/*
 * Serializable wrapper around a required integer code; data, msg and time have defaults, so input
 * lacking them still decodes.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UnifiedLoginResponse(
    val code: Int,
    val data: UnifiedLoginData? = null,
    val msg: String = "",
    val time: String = ""
)
