/*
 * Pairs a token string with a nullable UserInfo; both may be absent from the input.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UnifiedLoginData(
    val token: String = "",
    val userVo: UserInfo? = null
)
