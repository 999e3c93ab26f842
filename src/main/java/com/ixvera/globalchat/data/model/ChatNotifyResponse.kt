/*
 * Serializable response holding one postNum integer, which is zero when the field is missing.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatNotifyResponse(
    val postNum: Int = 0
)
