package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/** 帮助中心信息 */
@Serializable
data class HelpInfo(
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val createTime: String = ""
)
