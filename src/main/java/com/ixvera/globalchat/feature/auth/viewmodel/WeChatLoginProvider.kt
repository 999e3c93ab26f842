/*
 * Contract for a WeChat sign-in that reports its result through callbacks instead of a return
 * value.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import android.content.Context
import com.ixvera.globalchat.data.model.LoginResponse

/** 微信登录 Provider */
interface WeChatLoginProvider {
    suspend fun signIn(
        context: Context,
        onSuccess: (LoginResponse) -> Unit,
        onError: (String) -> Unit
    )
}
