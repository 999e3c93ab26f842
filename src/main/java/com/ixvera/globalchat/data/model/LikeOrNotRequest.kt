/*
 * Serializable request pairing another user's id with a string type.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LikeOrNotRequest(
    val othUserId: String,
    val type: String
) {
    /**
     * Expected type values; the constructor accepts any string.
     */
    companion object {
        const val TYPE_LIKE = "1"
        const val TYPE_DISLIKE = "2"
    }
}
