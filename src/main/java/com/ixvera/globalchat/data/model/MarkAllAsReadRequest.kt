package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 标记全部已读请求模型
 *
 * @property type 类别
 */
@Serializable
data class MarkAllAsReadRequest(
    val type: Int
)
