/*
 * Holds one VIP subscription plan as a serializable data class whose fields all have defaults, so
 * JSON missing a key decodes to empty or zero values. Getters compute display text from the raw
 * numbers on every read and store nothing.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * VIP卡片Bean类
 */
@Serializable
data class VipCard(
    val id: String = "",                         // VIP卡片标识
    val vipTitle: String = "",                    // 标题
    val vipTime: Int = 0,                         // 时长(月)
    val vipPrice: Double = 0.0,                   // 价格
    val vipDiscountPrice: Double = 0.0,           // 优惠价
    val savePrice: Double = 0.0,                  // 节省的金额
    val productId: Int = 0,                       // 产品ID
    val sort: Int = 0,                            // 排序
    val hot: Int = 0                              // 最受欢迎 (0:否 1:是)
) {
    // 节省的金额文本，整数时不带小数位
    val savePriceText: String
        get() =
            if (savePrice % 1.0 == 0.0) savePrice.toInt().toString()
            else String.format("%.2f", savePrice)

    // 优惠价文本，整数时不带小数位
    val vipPriceText: String
        get() =
            if (vipDiscountPrice % 1.0 == 0.0) vipDiscountPrice.toInt().toString()
            else String.format("%.2f", vipDiscountPrice)

    /**
     * Appends the month unit to the raw count, so 3 gives "3个月"; zero or negative values are shown
     * unchanged.
     */
    val vipTimeText: String
        get() = "${vipTime}个月"

    /**
     * Only exactly 1 counts as hot; 0, 2 or any other value yields false.
     */
    val isHot: Boolean
        get() = hot == 1
}
