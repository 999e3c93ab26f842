package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 发送短信请求
 */
@Serializable
data class SendSmsRequest(
    val mobile: String,
    val areaCode: String,
    val event: String
)
