package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 微信支付订单请求参数
 */
@Serializable
data class WxpayOrderRequest(
    val goldTypeId: String, // 充值档位id
    val goldPrice: String // 金额
)
