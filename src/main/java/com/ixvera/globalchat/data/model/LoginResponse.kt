package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 登录响应数据类
 */
@Serializable
data class LoginResponse(
    val token: String,
    @SerialName("userVo")
    val userInfo: UserInfo? = null
)
