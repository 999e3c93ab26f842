/*
 * Creates domestic payment orders and manages third-party account binding on top of the shared
 * wallet repository. Every public function wraps one Alipay or WeChat Pay API call in
 * executeRequest and returns the Flow that executeRequest produces. Each block follows the same
 * steps: build the request model, call the API, and return the response data when the call
 * succeeds and has a body. Otherwise it throws an Exception carrying the server's error message.
 * Both binding calls go through the Alipay API, and WalletApi is used only to construct the parent
 * class.
 */
package com.ixvera.globalchat.data.repository

import app.result.Resource
import com.ixvera.globalchat.core.network.AlipayApi
import com.ixvera.globalchat.core.network.WalletApi
import com.ixvera.globalchat.core.network.WxpayApi
import com.ixvera.globalchat.data.model.AlipayOrderRequest
import com.ixvera.globalchat.data.model.AlipayOrderResponse
import com.ixvera.globalchat.data.model.AlipayOrderVipRequest
import com.ixvera.globalchat.data.model.BindThirdRequest
import com.ixvera.globalchat.data.model.ThirdPartyBindDetail
import com.ixvera.globalchat.data.model.WxpayOrderRequest
import com.ixvera.globalchat.data.model.WxpayOrderResponse
import com.ixvera.globalchat.data.model.WxpayOrderVipRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * 国内版钱包仓库实现
 */
@Singleton
class DomesticWalletRepository @Inject constructor(
    walletApi: WalletApi,
    private val alipayApi: AlipayApi,
    private val wxpayApi: WxpayApi
) : WalletRepository(walletApi) {

    // ==================== 支付宝支付 ====================

    /**
     * 绑定第三方账号
     */
    fun bindThirdAccount(code: String, platform: Int): Flow<Resource<String>> {
        return executeRequest {
            // The code and platform values go into the request unchanged, with no checks made
            // here.
            val request = BindThirdRequest(code, platform)
            val response = alipayApi.bindThirdAccount(request)
            // Both conditions must hold, so a response flagged as successful but with null data
            // still counts as a failure and callers never receive a null value.
            if (response.isSuccess() && response.data != null) {
                response.data
            } else {
                // The exception leaves the block and is left for executeRequest to deal with; its
                // message comes from getErrorMessage on the response.
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 获取支付宝充值订单信息
     */
    fun getAlipayOrderInfo(
        goldTypeId: String,
        goldPrice: Double
    ): Flow<Resource<AlipayOrderResponse>> {
        return executeRequest {
            // The price is sent as an integer via toInt, which truncates toward zero, so 9.99
            // becomes 9 and 0.5 becomes 0.
            val request = AlipayOrderRequest(
                goldTypeId,
                goldPrice.toInt()
            )
            val response = alipayApi.getAlipayOrderInfo(request)
            if (response.isSuccess() && response.data != null) {
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 获取支付宝VIP订单信息
     */
    fun getAlipayOrderVipInfo(
        vipTypeId: String,
        vipPrice: Double
    ): Flow<Resource<AlipayOrderResponse>> {
        return executeRequest {
            // Only the VIP type id goes into the request.
            val request = AlipayOrderVipRequest(vipTypeId)
            val response = alipayApi.getAlipayOrderVipInfo(request)
            if (response.isSuccess() && response.data != null) {
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 获取第三方账号绑定详情
     */
    fun getThirdPartyBindDetail(): Flow<Resource<ThirdPartyBindDetail>> {
        // This call takes no parameters, so the block has no request model to build.
        return executeRequest {
            val response = alipayApi.getThirdPartyBindDetail()
            if (response.isSuccess() && response.data != null) {
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    // ==================== 微信支付 ====================

    /**
     * 获取微信充值订单信息
     */
    fun getWxpayOrderInfo(
        goldTypeId: String,
        goldPrice: Double
    ): Flow<Resource<WxpayOrderResponse>> {
        return executeRequest {
            // The gold type id is sent as is, and no price conversion happens on this path, unlike
            // the Alipay recharge.
            val request = WxpayOrderRequest(
                goldTypeId,
                ""
            )
            val response = wxpayApi.getWxpayOrderInfo(request)
            if (response.isSuccess() && response.data != null) {
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 获取微信VIP订单信息
     */
    fun getWxpayOrderVipInfo(
        vipTypeId: String,
        vipPrice: Double
    ): Flow<Resource<WxpayOrderResponse>> {
        return executeRequest {
            // As with the Alipay VIP order, only the VIP type id goes into the request.
            val request = WxpayOrderVipRequest(vipTypeId)
            val response = wxpayApi.getWxpayOrderVipInfo(request)
            if (response.isSuccess() && response.data != null) {
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }
}
