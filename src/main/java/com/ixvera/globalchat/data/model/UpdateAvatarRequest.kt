/*
 * Serializable request body holding a required avatar address and an optional photos list, null by
 * default.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateAvatarRequest(
    val avatar: String,        // 头像地址（必传）
    val photos: List<String>? = null // 照片地址数组（可选）
)
