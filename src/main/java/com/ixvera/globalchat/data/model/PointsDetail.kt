/*
 * Holds a points balance, split into total, withdrawable and frozen amounts, decoded from JSON.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any missing JSON key decodes as 0.0 through the defaults.
 */
@Serializable
data class PointsDetail(
    @SerialName("points")
    val totalPoints: Double = 0.0,        // 总积分
    @SerialName("available")
    val withdrawablePoints: Double = 0.0, // 可提现积分
    @SerialName("frozen")
    val frozenPoints: Double = 0.0       // 冻结积分
)
