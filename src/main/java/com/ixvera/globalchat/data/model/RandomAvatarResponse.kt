package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 随机头像响应模型
 * @param avatar 随机生成的头像
 */
@Serializable
data class RandomAvatarResponse(
    val avatar: String  // 随机生成的头像
)
