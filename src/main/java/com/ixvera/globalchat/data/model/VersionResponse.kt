/*
 * Serializable response envelope: if the payload lacks data it decodes as null, and missing msg or
 * time decode as empty strings.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VersionResponse(
    val code: Int,
    val data: VersionInfo? = null,
    val msg: String = "",
    val time: String = ""
)
