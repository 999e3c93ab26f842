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

        // Cancel and failure both arrive in onError; the message is shown on the login screen,
        // whose other ways of logging in stay usable.
        aliyunOneClickLoginProvider.signIn(activity = activity,
            onSuccess = { loginResponse ->
                Logger.d("LoginViewModel", "One-click login success")
                handleOneClickLoginSuccess(loginResponse)
            },
            onError = { error ->
                Logger.w("LoginViewModel", "One-click login cancelled or failed: $error")
                showError(error)
            }
        )

    } catch (e: Exception) {
        Logger.e("LoginViewModel", "Init and show one-click login exception: ${e.message}", e)
    }
}
