/*
 * Serializable request body carrying a gift, its count, source, recipient and optional post id.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SendGiftRequest(
    val giftId: String,
    val giftNum: Int,
    val source: Int,
    val receiveUserId: String,
    val postId: String? = null
)
