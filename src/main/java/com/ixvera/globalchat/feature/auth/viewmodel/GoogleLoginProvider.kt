package com.ixvera.globalchat.feature.auth.viewmodel

import android.content.Context
import com.ixvera.globalchat.data.model.LoginResponse

/**
 * Google 登录抽象接口
 */
interface GoogleLoginProvider {
    /**
     * 启动 Google 登录流程
     * @param context 上下文
     * @param onSuccess 登录成功回调，传递登录响应和 idToken
     * @param onError 登录失败回调，传递错误描述字符串
     */
    suspend fun signIn(
        context: Context?,
        onSuccess: (response: LoginResponse, idToken: String) -> Unit,
        onError: (message: String) -> Unit
    )
}
