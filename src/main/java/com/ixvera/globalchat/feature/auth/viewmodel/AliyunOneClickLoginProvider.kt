package com.ixvera.globalchat.feature.auth.viewmodel

import android.app.Activity
import com.ixvera.globalchat.data.model.LoginResponse

/**
 * 阿里云号码认证一键登录Provider接口
 */
interface AliyunOneClickLoginProvider {
    /**
     * 初始化阿里云一键登录SDK
     */
    fun initSDK(activity: Activity)

    /**
     * 预获取token
     */
    suspend fun preLogin(onResult: (success: Boolean, message: String) -> Unit)

    /**
     * 执行一键登录
     */
    suspend fun signIn(
        activity: Activity,
        onSuccess: (LoginResponse) -> Unit,
        onError: (String) -> Unit
    )

    /**
     * 获取脱敏手机号
     */
    fun getPhoneMask(): String

    /**
     * 释放资源
     */
    fun release()
}
