package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 分页响应封装
 */
@Serializable
data class GiftListResponse(
    val pages: String? = null,
    val records: List<Gift> = emptyList(),
    val searchCount: Boolean? = null,
    val size: String? = null,
    val total: String? = null,
)
