/*
 * Serializable reply with a required code; data, msg and time may be absent when decoded.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckPayPasswordResponse(
    val code: Int,
    val data: PayPasswordInfo? = null,
    val msg: String = "",
    val time: String = "",
)
