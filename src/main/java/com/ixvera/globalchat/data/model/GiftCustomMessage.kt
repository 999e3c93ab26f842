/*
 * Serializable value holding only strings: receiver id, gift name, count, image, svga, businessID
 * and gifsUrl, so even giftNum is text.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GiftCustomMessage(
    val gifsUrl: String,
    val recieverId: String,
    val giftName: String,
    val giftNum: String,
    val giftImg: String,
    val svga: String,
    val businessID: String,
)
