/*
 * Holds one shieldingUserId; kotlinx.serialization turns it into and from JSON.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoveBlacklistRequest(
    val shieldingUserId: String
)
