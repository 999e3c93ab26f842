/*
 * Implements GoogleLoginProvider so that every sign-in attempt logs a warning and fails through
 * the error callback.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import android.content.Context
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.model.LoginResponse

/**
 * 空实现 - 国内版本不支持Google登录
 */
class EmptyGoogleLoginProvider : GoogleLoginProvider {
    override suspend fun signIn(
        context: Context?,
        onSuccess: (LoginResponse, String) -> Unit,
        onError: (String) -> Unit
    ) {
        Logger.w(TAG, "Google login is not supported in domestic version")
        // onSuccess is never called, and context is ignored (so null is fine), so callers always
        // get this fixed message.
        onError("Google login is not available")
    }
    
    companion object {
        private const val TAG = "EmptyGoogleLoginProvider"
    }
}
