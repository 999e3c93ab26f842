package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.BindAlipayRequest
import com.ixvera.globalchat.data.model.BindWeChatRequest
import com.ixvera.globalchat.data.model.DomesticCertificationInitRequest
import com.ixvera.globalchat.data.model.DomesticCertificationInitResponse
import com.ixvera.globalchat.data.model.DomesticCertificationResultResponse
import com.ixvera.globalchat.data.model.LoginResponse
import com.ixvera.globalchat.data.model.OneClickLoginRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 国内版登录相关 API 接口
 */
interface DomesticAuthApi {
    /**
     * 获取支付宝授权 URL
     *
     * @return 支付宝授权地址
     */
    @POST("auth/auth-url")
    suspend fun getAlipayAuthUrl(): ApiResponse<String>

    /**
     * 支付宝登录/绑定
     *
     * @param request 登录/绑定请求参数
     * @return 登录响应数据
     */
    @POST("user/unified")
    suspend fun bindAlipay(@Body request: BindAlipayRequest): ApiResponse<LoginResponse>

    /**
     * 微信登录/绑定
     *
     * @param request 登录/绑定请求参数
     * @return 登录响应数据
     */
    @POST("user/unified")
    suspend fun bindWeChat(@Body request: BindWeChatRequest): ApiResponse<LoginResponse>

    /**
     * 一键登录接口
     *
     * @param request 一键登录请求参数
     * @return 登录响应数据
     */
    @POST("user/phoneOneLogin")
    suspend fun oneClickLogin(@Body request: OneClickLoginRequest): ApiResponse<LoginResponse>

    /**
     * 统一认证初始化
     *
     * @param request 初始化请求体
     * @return 认证初始化响应
     */
    @POST("user/userRealName/init")
    suspend fun initCertification(@Body request: DomesticCertificationInitRequest): ApiResponse<DomesticCertificationInitResponse>

    /**
     * 认证结果查询
     *
     * @param certifyId 认证ID（通过路径参数传递）
     * @return 认证结果响应
     */
    @GET("user/userRealName/result/{certifyId}")
    suspend fun getCertificationResult(@Path("certifyId") certifyId: String): ApiResponse<DomesticCertificationResultResponse>
}
