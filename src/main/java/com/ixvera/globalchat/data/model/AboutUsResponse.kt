/*
 * Serializable response with a required integer code, plus optional AboutUsInfo data and a message
 * and time that default to empty.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AboutUsResponse(
    val code: Int,
    val data: AboutUsInfo? = null,
    val msg: String = "",
    val time: String = "",
)
