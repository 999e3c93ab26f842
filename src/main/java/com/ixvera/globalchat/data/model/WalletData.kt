/*
 * Holds a wallet's avatar, nickname and two balances parsed from JSON, the second read from the
 * "points" key, and offers truncated and two-decimal views of them.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * 钱包信息数据类
 */
@Serializable
data class WalletData(
    val avatar: String? = null,
    val nickName: String? = null,
    val gold: Double = 0.0, // 数字币余额
    @SerialName("points") val goldBean: Double = 0.0 // 金豆余额
) {
    /**
     * 获取数字币余额（取整）
     */
    fun getGoldInt(): Int {
        // toInt truncates toward zero, so 12.9 gives 12.
        return gold.toInt()
    }
    
    /**
     * 获取金豆余额（取整）
     */
    fun getGoldBeanInt(): Int {
        return goldBean.toInt()
    }
    
    /**
     * 获取金豆余额（Double，保留两位小数）
     */
    fun getGoldBeanDouble(): Double {
        return String.format(Locale.ROOT, "%.2f", goldBean).toDouble()
    }
    
    /**
     * 获取金豆余额（格式化字符串）
     */
    fun getGoldBeanFormatted(): String {
        // Uses the default locale, so the decimal separator may differ from the dot above.
        return String.format("%.2f", goldBean)
    }
}
