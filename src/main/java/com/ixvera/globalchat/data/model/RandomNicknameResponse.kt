package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 随机昵称响应模型
 * @param nickname 随机生成的昵称
 */
@Serializable
data class RandomNicknameResponse(
    val nickname: String  // 随机生成的昵称
)
