/*
 * Wraps the domestic auth endpoints (one-click login, WeChat and Alipay binding, the Alipay auth
 * URL and real-name certification) as Flows of Resource built by the inherited executeRequest.
 * Each method calls DomesticAuthApi, checks the response's success flag and payload, and either
 * returns the payload or throws an Exception carrying the server's error message. The three
 * login-type calls pass their LoginResponse to the inherited saveLoginInfo before returning it.
 * Certification takes two calls: the init response carries a certifyId, and getCertificationResult
 * takes a certifyId to query the outcome.
 */
package com.ixvera.globalchat.data.repository

import android.content.Context
import app.result.Resource
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.core.network.AuthApi
import com.ixvera.globalchat.core.network.DomesticAuthApi
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.BindAlipayRequest
import com.ixvera.globalchat.data.model.BindWeChatRequest
import com.ixvera.globalchat.data.model.DomesticCertificationInitRequest
import com.ixvera.globalchat.data.model.DomesticCertificationInitResponse
import com.ixvera.globalchat.data.model.DomesticCertificationResultResponse
import com.ixvera.globalchat.data.model.LoginResponse
import com.ixvera.globalchat.data.model.OneClickLoginRequest
import com.ixvera.globalchat.di.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt provides one shared instance; all constructor parameters except domesticAuthApi go straight
 * to AuthRepository.
 */
@Singleton
class DomesticAuthRepository @Inject constructor(
    @ApplicationContext context: Context,
    authApi: AuthApi,
    preferencesManager: PreferencesManager,
    imManager: IMManager,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    private val domesticAuthApi: DomesticAuthApi
) : AuthRepository(context, authApi, preferencesManager, imManager, ioDispatcher) {

    companion object {
        /**
         * Log tag used only by the two certification methods.
         */
        private const val TAG = "DomesticAuthRepository"
    }

    /**
     * 一键登录
     */
    fun oneClickLogin(request: OneClickLoginRequest): Flow<Resource<LoginResponse>> = executeRequest {
        val response = domesticAuthApi.oneClickLogin(request)
        // Both the success flag and non-null data are required, so a success code with null data
        // is thrown as a failure.
        if (response.isSuccess() && response.data != null) {
            val loginResponse = response.data!!
            // Saving happens before the value is returned, so the block yields its result only
            // after saveLoginInfo has run.
            saveLoginInfo(loginResponse)
            loginResponse
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 绑定微信
     */
    fun bindWeChat(request: BindWeChatRequest): Flow<Resource<LoginResponse>> = executeRequest {
        val response = domesticAuthApi.bindWeChat(request)
        if (response.isSuccess() && response.data != null) {
            val loginResponse = response.data!!
            // A successful WeChat bind returns a LoginResponse and is passed to saveLoginInfo the
            // same way as a one-click login.
            saveLoginInfo(loginResponse)
            loginResponse
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 绑定支付宝
     */
    fun bindAlipay(request: BindAlipayRequest): Flow<Resource<LoginResponse>> = executeRequest {
        val response = domesticAuthApi.bindAlipay(request)
        if (response.isSuccess() && response.data != null) {
            val loginResponse = response.data!!
            saveLoginInfo(loginResponse)
            loginResponse
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 获取支付宝授权URL
     */
    fun getAlipayAuthUrl(): Flow<Resource<String>> = executeRequest {
        val response = domesticAuthApi.getAlipayAuthUrl()
        // isNullOrEmpty also rejects an empty string, so a blank URL from the server throws
        // instead of being returned.
        if (response.isSuccess() && !response.data.isNullOrEmpty()) {
            response.data!!
        } else {
            // The fallback text is used only when getErrorMessage returns null.
            throw Exception(response.getErrorMessage() ?: "Failed to get Alipay auth url")
        }
    }

    /**
     * 初始化实名认证
     */
    fun initDomesticCertification(request: DomesticCertificationInitRequest): Flow<Resource<DomesticCertificationInitResponse>> = executeRequest {
        val response = domesticAuthApi.initCertification(request)
        if (response.isSuccess() && response.data != null) {
            // Logs the certifyId from the init response.
            Logger.d(TAG, "Domestic certification init success: ${response.data!!.certifyId}")
            response.data!!
        } else {
            throw Exception(response.getErrorMessage() ?: "Certification init failed")
        }
    }

    /**
     * 获取实名认证结果
     */
    fun getCertificationResult(certifyId: String): Flow<Resource<DomesticCertificationResultResponse>> = executeRequest {
        val response = domesticAuthApi.getCertificationResult(certifyId)
        // Logs code, msg and the whole data before branching, so failed queries are recorded too.
        Logger.d(TAG, "Certification result response - code: ${response.code}, msg: ${response.msg}, data: ${response.data}")
        // Unlike the other methods, only the success flag decides here, because data is allowed to
        // be null.
        if (response.isSuccess()) {
            if (response.data != null) {
                Logger.d(TAG, "Certification result query success, passed: ${response.data.passed}")
                response.data
            } else {
                // data 为 null 时视为认证已通过
                Logger.d(TAG, "Certification success with null data, msg: ${response.msg}")
                DomesticCertificationResultResponse(passed = true)
            }
        } else {
            Logger.e(TAG, "Certification result query failed - code: ${response.code}, msg: ${response.getErrorMessage()}")
            // Thrown from inside the executeRequest block, like the failures in the other methods.
            throw Exception(response.getErrorMessage())
        }
    }
}
