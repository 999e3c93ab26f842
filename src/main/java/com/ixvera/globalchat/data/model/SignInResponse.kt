/*
 * Decoded sign-in result; any field missing from the payload defaults to zero.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SignInResponse(
    val experience: Int = 0,
    val points: Int = 0,
    val gold: Int = 0,
    val continuousDays: Int = 0
)
