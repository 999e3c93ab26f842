package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

// ==================== 更多信息请求 ====================

@Serializable
data class UpdateMoreInfoRequest(
    val education: String? = null,           // 学历
    val occupation: String? = null,          // 职业
    val height: Int? = null,                 // 身高
    val weight: Int? = null,                 // 体重
    val car: String? = null,                 // 车辆
    val house: String? = null,               // 房产
    val marriageStatus: String? = null,      // 婚姻状况
    val drinking: String? = null,            // 饮酒
    val smoking: String? = null,             // 抽烟
    val exercise: String? = null,            // 运动
    val pet: String? = null                  // 宠物
)
