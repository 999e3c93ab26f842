/*
 * Serializable response with a required code, a nullable list of reasons, and message and time
 * strings that have defaults.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CancelReasonResponse(
    val code: Int,
    val data: List<CancelReasonType>? = null,
    val msg: String = "",
    val time: String = "",
)
