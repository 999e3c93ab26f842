/*
 * Serializable version record whose fields all have defaults: type is 1, the others zero or empty.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VersionInfo(
    val version: Int = 0,
    val name: String = "",
    val content: String = "",
    val musted: Int = 0,
    val url: String = "",
    val type: Int = 1,
    val createTime: String = "",
)
