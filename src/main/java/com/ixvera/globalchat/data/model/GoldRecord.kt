package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 用户金币记录相关数据类
 */

// ----------- 数据实体 -----------

@Serializable
data class GoldRecord(
    val createTime: String,       // 创建时间字符串
    val gold: Double,             // 金币数量
    val goldBalance: Double,      // 变动后余额
    val sign: String,             // 符号：+ 或 -
    val title: String             // 描述标题
) {
    /** 是否为收入（+号） */
    val isIncome: Boolean get() = sign == "+"

    /** 显示在列表中的金币数量，含符号显示 */
    val displayText: String get() = "${sign}${gold.toInt()}"

    /** 金币变动整数形式 */
    val goldInt: Int get() = gold.toInt()

    /** 当前余额整数形式 */
    val goldBalanceInt: Int get() = goldBalance.toInt()
}
