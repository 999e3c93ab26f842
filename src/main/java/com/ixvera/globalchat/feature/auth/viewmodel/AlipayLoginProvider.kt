/*
 * Declares a suspendable Alipay sign-in contract that reports its outcome through success and
 * error callbacks.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import android.content.Context
import com.ixvera.globalchat.data.model.LoginResponse

/**
 * 支付宝登录Provider接口
 */
interface AlipayLoginProvider {
    suspend fun signIn(
        context: Context,
        onSuccess: (LoginResponse) -> Unit,
        onError: (String) -> Unit
    )
}
