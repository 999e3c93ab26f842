/*
 * Serializable request body that carries one mobile token for one-click login.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OneClickLoginRequest(
    val mobileToken: String
)
