/*
 * Serializable response with a required integer code and a message and time that default to empty.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountSecurityResponse(
    val code: Int,
    val msg: String = "",
    val time: String = "",
)
