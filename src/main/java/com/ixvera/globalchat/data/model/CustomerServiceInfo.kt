package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 客服联系信息
 */
@Serializable
data class CustomerServiceInfo(
    val platformWx: String = "",  // 平台微信
    val website: String = "",  // 平台网址
    val platformPhone: String = "",  // 平台电话
    val addr: String = "",  // 平台地址
    val workingHours: String = "",  // 工作时间
    val email: String = "",  // 邮箱
    val platformName: String = "",  // 平台名称
)
