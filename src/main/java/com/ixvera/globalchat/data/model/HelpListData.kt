package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/** 帮助列表数据 */
@Serializable
data class HelpListData(
    val records: List<HelpInfo> = emptyList(),
    val total: Int = 0
)
