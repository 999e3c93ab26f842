/*
 * Carries the sign-in rule id and user id, serializable with kotlinx.serialization.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SignInRequest(
    val signRuleId: String,
    val userId: String
)
