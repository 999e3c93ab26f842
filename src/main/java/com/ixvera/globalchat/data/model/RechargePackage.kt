/*
 * Serializable recharge option with gold, gGold, price and product number.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RechargePackage(
    val id: String,
    val gold: Double,  // 金币数量
    val gGold: Double,
    val price: Double,
    val productId: Int
) {
    /**
     * Each of these accessors truncates toward zero, so a price of 9.99 gives 9.
     */
    fun getPriceInt(): Int = price.toInt()
    fun getGoldGold(): Int = gold.toInt()
    fun getGoldGGold(): Int = gGold.toInt()
}
