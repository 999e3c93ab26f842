package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 提交用户举报请求
 */
@Serializable
data class SubmitReportRequest(
    val othUserId: String,      // 被举报用户的 ID
    val reasonId: String,       // 违规类型的 ID
    val urls: String = "",      // 图片 URL
    val contentText: String = "", // 详细描述
)
