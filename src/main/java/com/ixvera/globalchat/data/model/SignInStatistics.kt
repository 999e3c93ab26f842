package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/*
 * ============================================
 *  数据模型 - 签到相关 (DTO 层)
 *  职责：定义签到功能使用的数据类，支持 JSON 序列化
 * ============================================
 */

/**
 * 签到统计数据
 * @param cumulativeNum 累计签到天数
 * @param gold 获得的金币数量
 * @param points 获得的积分数量
 */
@Serializable
data class SignInStatistics(
    val cumulativeNum: Int = 0,  // 累计签到天数
    val gold: Int = 0,           // 金币
    val points: Int = 0,         // 积分
)
