/*
 * Declares the Retrofit endpoints for wallet balance, points, gold records, recharge packages, the
 * points mall, agreement text and Google Play purchase checks. Paging and item choices travel as
 * URL query parameters and purchase checks as a request body. Every call is a suspend function
 * that returns an ApiResponse around the typed payload.
 */
package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.GoldRecordPage
import com.ixvera.globalchat.data.model.GooglePayRequest
import com.ixvera.globalchat.data.model.GooglePayResponse
import com.ixvera.globalchat.data.model.GooglePaySubVerifyResponse
import com.ixvera.globalchat.data.model.GoogleVerifyRequest
import com.ixvera.globalchat.data.model.PointsDetail
import com.ixvera.globalchat.data.model.PointsMallListResponse
import com.ixvera.globalchat.data.model.PointsRecordPage
import com.ixvera.globalchat.data.model.RechargePackage
import com.ixvera.globalchat.data.model.VipExchangeResult
import com.ixvera.globalchat.data.model.WalletData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletApi {
    /**
     * Takes no arguments, so the server sees only the common parameters and headers that
     * CommonParamsInterceptor attaches.
     */
    @POST("individual/individualDetails")
    suspend fun getWalletData(): ApiResponse<WalletData>

    @POST("points/detail")
    suspend fun getPointsDetail(): ApiResponse<PointsDetail>

    /**
     * pageNo and pageSize go in the query string even though the method is POST, and
     * getGoldRecordList uses the same pair.
     */
    @POST("points/list")
    suspend fun getPointsRecordList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PointsRecordPage>

    @GET("gold/goldType/queryGoldTypeList")
    suspend fun getRechargePackages(): ApiResponse<List<RechargePackage>>

    /**
     * configName selects which agreement comes back, and the payload is a bare string rather than
     * a model.
     */
    @GET("config/config/getAgreement")
    suspend fun getAgreement(@Query("configName") configName: String): ApiResponse<String>

    @POST("google/pay/verify/product")
    suspend fun googlePay(@Body request: GooglePayRequest): ApiResponse<GooglePayResponse>

    @POST("google/pay/sub/verify")
    suspend fun verifyGoogleSubscription(@Body request: GoogleVerifyRequest): ApiResponse<GooglePaySubVerifyResponse>

    @POST("points/mall/list")
    suspend fun getPointsMallList(): ApiResponse<PointsMallListResponse>

    @POST("points/mall/exchange")
    suspend fun exchangeMallItem(
        @Query("itemId") itemId: String,
        @Query("platform") platform: Int
    ): ApiResponse<VipExchangeResult>

    @POST("gold/goldRecord/queryPageUserGoldRecordList")
    suspend fun getGoldRecordList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<GoldRecordPage>
}
