package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 注销记录响应（外层）。
 */
@Serializable
data class CancelRecordResponse(
    val code: Int,
    val data: CancelRecordContent? = null,
    val msg: String = "",
    val time: String = "",
)
