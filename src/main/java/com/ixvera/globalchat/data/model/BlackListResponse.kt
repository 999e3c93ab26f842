package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 拉黑用户列表响应
 */
@Serializable
data class BlackListResponse(
    val code: Int,
    val data: BlackListData? = null,
    val msg: String = "",
    val time: String = ""
)
