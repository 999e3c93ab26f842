/*
 * Serializable reply whose user id and VIP flag stay null when absent.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LikeOrNotUndoResponse(
    val userId: String? = null,
    val vip: Boolean? = null
)
