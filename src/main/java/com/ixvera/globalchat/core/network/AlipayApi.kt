/*
 * Retrofit service for binding third-party accounts and creating Alipay orders. Every call returns
 * an ApiResponse, so callers check isSuccess before reading data, which may be null.
 */
package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.AlipayOrderRequest
import com.ixvera.globalchat.data.model.AlipayOrderResponse
import com.ixvera.globalchat.data.model.AlipayOrderVipRequest
import com.ixvera.globalchat.data.model.BindThirdRequest
import com.ixvera.globalchat.data.model.ThirdPartyBindDetail
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AlipayApi {
    /**
     * 获取第三方绑定详情
     */
    @GET("user/third/detail")
    suspend fun getThirdPartyBindDetail(): ApiResponse<ThirdPartyBindDetail>

    /**
     * 绑定第三方账号
     */
    @POST("user/bindThird")
    suspend fun bindThirdAccount(@Body request: BindThirdRequest): ApiResponse<String>

    /**
     * 获取支付宝金币充值订单信息
     */
    @POST("gold/goldType/aliPay")
    suspend fun getAlipayOrderInfo(@Body request: AlipayOrderRequest): ApiResponse<AlipayOrderResponse>

    /**
     * 获取支付宝VIP充值订单信息
     */
    @POST("vip/vipType/aliPay")
    suspend fun getAlipayOrderVipInfo(@Body request: AlipayOrderVipRequest): ApiResponse<AlipayOrderResponse>
}
