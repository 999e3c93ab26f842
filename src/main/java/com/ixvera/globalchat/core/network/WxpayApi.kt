/*
 * Declares two suspend Retrofit POST calls that send a gold or VIP order request as the body, and
 * both return a WxpayOrderResponse with the WeChat Pay order information.
 */
package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.WxpayOrderRequest
import com.ixvera.globalchat.data.model.WxpayOrderResponse
import com.ixvera.globalchat.data.model.WxpayOrderVipRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface WxpayApi {
    /**
     * 获取微信支付订单信息
     */
    @POST("gold/goldType/wxPay")
    suspend fun getWxpayOrderInfo(
        @Body request: WxpayOrderRequest
    ): ApiResponse<WxpayOrderResponse>

    /**
     * 获取VIP支付订单信息
     */
    @POST("vip/vipType/wxPay")
    suspend fun getWxpayOrderVipInfo(
        @Body request: WxpayOrderVipRequest
    ): ApiResponse<WxpayOrderResponse>
}
