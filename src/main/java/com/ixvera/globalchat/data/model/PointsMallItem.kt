package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 积分商城数据类
 */
@Serializable
data class PointsMallItem(
    val id: String = "",
    val name: String = "",
    val pointsNum: Int = 0,    // 所需积分
    val image: String = "",    // 主图
    val detailImg: String = "", // 详情大图
    val type: Int = 0,
    val planId: Int = 0,
    val items: List<String> = emptyList()
)
