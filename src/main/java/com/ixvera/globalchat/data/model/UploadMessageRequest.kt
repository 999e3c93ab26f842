/*
 * Serializable payload pairing a voice URL with a receiver id.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadMessageRequest(
    @SerialName("voiceUrl") val url : String,
    val receiverId: String
)
