package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.BindAlipayRequest
import com.ixvera.globalchat.data.model.BindWeChatRequest
import com.ixvera.globalchat.data.model.DomesticCertificationInitRequest
import com.ixvera.globalchat.data.model.DomesticCertificationInitResponse
import com.ixvera.globalchat.data.model.DomesticCertificationResultResponse
import com.ixvera.globalchat.data.model.LoginResponse
import com.ixvera.globalchat.data.model.OneClickLoginRequest
import na.a_2
import na.f_2
import na.o_2
import na.s

/**
 * 国内版登录相关 API 接口
 */
interface DomesticAuthApi {
    /**
     * 获取支付宝授权 URL
     *
     * @return 支付宝授权地址
     */
    @o_2("auth/auth-url")
    suspend fun getAlipayAuthUrl(): ApiResponse<String>

    /**
     * 支付宝登录/绑定
     *
     * @param request 登录/绑定请求参数
     * @return 登录响应数据
     */
    @o_2("user/unified")
    suspend fun bindAlipay(@a_2 request: BindAlipayRequest): ApiResponse<LoginResponse>

    /**
     * 微信登录/绑定
     *
     * @param request 登录/绑定请求参数
     * @return 登录响应数据
     */
    @o_2("user/unified")
    suspend fun bindWeChat(@a_2 request: BindWeChatRequest): ApiResponse<LoginResponse>

    /**
     * 一键登录接口
     *
     * @param request 一键登录请求参数
     * @return 登录响应数据
     */
    @o_2("user/phoneOneLogin")
    suspend fun oneClickLogin(@a_2 request: OneClickLoginRequest): ApiResponse<LoginResponse>

    /**
     * 统一认证初始化
     *
     * @param request 初始化请求体
     * @return 认证初始化响应
     */
    @o_2("user/userRealName/init")
    suspend fun initCertification(@a_2 request: DomesticCertificationInitRequest): ApiResponse<DomesticCertificationInitResponse>

    /**
     * 认证结果查询
     *
     * @param certifyId 认证ID（通过路径参数传递）
     * @return 认证结果响应
     */
    @f_2("user/userRealName/result/{certifyId}")
    suspend fun getCertificationResult(@s("certifyId") certifyId: String): ApiResponse<DomesticCertificationResultResponse>
}
