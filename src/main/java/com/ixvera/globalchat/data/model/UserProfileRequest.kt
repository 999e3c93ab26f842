/*
 * Serializable request body holding one user id, written to JSON under the key othUserId.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserProfileRequest(
    @SerialName("othUserId")
    val userId: String
)
