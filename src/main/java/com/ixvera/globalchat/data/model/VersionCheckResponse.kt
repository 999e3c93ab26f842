/*
 * Serializable reply: a required status code, plus an optional boolean result, message and time.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VersionCheckResponse(
    val code: Int,
    val data: Boolean? = null,
    val msg: String = "",
    val time: String = "",
)
