package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 修改邮箱时的请求参数
 */
@Serializable
data class ChangeEmailRequest(
    val email: String = "",
    val code:String = ""
)
