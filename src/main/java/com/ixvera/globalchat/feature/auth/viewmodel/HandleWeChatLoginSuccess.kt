/*
 * Completes a WeChat login. When the response has no user or no mobile number, only the token is
 * kept in UI state as tempToken with needBindPhone set, and nothing is written to preferences or
 * sent to IM. Otherwise the user id and token are saved, the IM login runs, and the UI state is
 * marked as logged in, with needImproveProfile taken from needChooseSex. Any exception ends
 * loading and shows a localized failure message.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.model.LoginResponse
import kotlinx.coroutines.flow.update
import localization.getLocalizedString

internal suspend fun LoginViewModel.runWeChatLoginSuccess(loginResponse: LoginResponse) {
    try {
        val userInfo = loginResponse.userInfo
        // This is true for a null userInfo, a null mobile or an empty one; for example, a mobile
        // of "" also leads to phone binding.
        val needBindPhone = loginResponse.userInfo == null || loginResponse.userInfo?.mobile.isNullOrEmpty()

        // 如果需要绑定手机号，记录临时状态，但不保存永久状态
        if (needBindPhone) {
            Logger.d("LoginViewModel", "WeChat login success, but need bind phone")
            _uiState.update {
                it.copy(
                    isLoading = false,
                    needBindPhone = true,
                    tempToken = loginResponse.token
                )
            }
            return
        }

        // 已绑定手机号 - 确保token已保存
        userInfo?.let { user ->
            preferencesManager.setUserIdPreference(user?.id ?: "")
            preferencesManager.setTokenPreference(loginResponse.token)
        }

        // 登录IM
        val loginResult = imManager.login(
            loginResponse.userInfo?.id ?: "",
            loginResponse.userInfo?.usersig ?: ""
        )

        // An IM failure is only logged, and loginSuccess is still set below.
        loginResult.onSuccess { Logger.i("LoginViewModel", "IM login success") }
            .onFailure { Logger.e("LoginViewModel", "IM login failed: ${it.message}") }

        // 微信登录成功，不保存 tempToken
        _uiState.update {
            it.copy(
                isLoading = false,
                loginSuccess = true,
                needImproveProfile = userInfo?.needChooseSex() ?: false
            )
        }

        Logger.d("LoginViewModel", "WeChat login successful")

    } catch (e: Exception) {
        Logger.e("LoginViewModel", "Error handling WeChat login success: ${e.message}", e)
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = context.getLocalizedString(R.string.login_error_operation_failed, it.currentLanguage),
                errorTrigger = System.currentTimeMillis()
            )
        }
    }
}
