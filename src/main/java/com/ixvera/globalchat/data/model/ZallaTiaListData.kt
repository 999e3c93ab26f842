package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 互相喜欢列表数据模型
 */
@Serializable
data class ZallaTiaListData(
    val records: List<ZallaTiaUser> = emptyList(),
    val current: String = "1",
    val total: String = "0",
    val size: String = "0",
    val pages: String = "0",
    val searchCount: Boolean = true,
    val orders: List<String> = emptyList()
)
