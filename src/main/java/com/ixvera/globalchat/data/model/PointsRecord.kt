/*
 * Holds one serializable points entry and derives display text from its signed value and labelled
 * balance.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PointsRecord(
    val id: Int = 0,
    val userId: String = "",
    val title: String = "",
    val value: String = "",
    val balance: String = "",
    val dateStr: String = "",
    val timeStr: String = ""
) {
    val createTime: String get() = "$dateStr $timeStr"
    val isIncome: Boolean get() = !value.startsWith("-")
    /**
     * Unsigned values, like "5", show as "+5".
     */
    val displayText: String get() = if (value.startsWith("+") || value.startsWith("-")) value else "+$value"
    /**
     * Text after the first colon, trimmed: "Balance: 120" gives "120".
     */
    val balanceInt: String get() = balance.substringAfter(":").trim()
}
