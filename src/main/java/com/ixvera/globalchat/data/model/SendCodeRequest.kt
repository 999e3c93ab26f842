package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 发送验证码请求
 * account(账号), areaCode(地区代码), type(验证码类型)
 */
@Serializable
data class SendCodeRequest(
    val account: String = "",
    val areaCode: String = "",
    val type: Int = 1
)
