package com.ixvera.globalchat.feature.auth.viewmodel

import android.app.Activity
import com.ixvera.globalchat.core.logger.Logger

internal suspend fun LoginViewModel.initAndShowOneClickLoginFlow(activity: Activity) {
    try {
        Logger.d("LoginViewModel", "Starting one-click login flow...")

        // If initialisation throws, signIn is never reached and the exception is only logged.
        aliyunOneClickLoginProvider.initSDK(activity)
        Logger.d("LoginViewModel", "SDK initialized")

        Logger.d("LoginViewModel", "Launching SDK auth page...")

        // Cancel and failure both arrive in onError and are only logged; UI state is not changed
        // on that path.
        aliyunOneClickLoginProvider.signIn(activity = activity,
            onSuccess = { loginResponse ->
                Logger.d("LoginViewModel", "One-click login success")
                handleOneClickLoginSuccess(loginResponse)
            },
            onError = { error ->
                Logger.w("LoginViewModel", "One-click login cancelled or failed: $error")
            }
        )

    } catch (e: Exception) {
        Logger.e("LoginViewModel", "Init and show one-click login exception: ${e.message}", e)
    }
}
