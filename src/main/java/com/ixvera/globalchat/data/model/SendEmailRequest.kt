package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 发送邮件请求
 */
@Serializable
data class SendEmailRequest(
    val email: String,
    val event: String
)
