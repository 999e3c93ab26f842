/*
 * Finishes a Google sign-in on the LoginViewModel. It stores the user id and token, signs in to IM
 * with the id and usersig, then marks the UI state as logged in and clears loading. Any exception
 * thrown in these steps is caught and turned into a localized error message with a fresh
 * errorTrigger, and loading is cleared on that path too.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.model.LoginResponse
import kotlinx.coroutines.flow.update
import localization.getLocalizedString

/**
 * 完成 Google 登录流程
 * 保存Token和用户信息，登录IM，更新UI状态
 */
internal suspend fun LoginViewModel.finishGoogleLogin(loginResponse: LoginResponse) {
    try {
        // When userInfo is null nothing is stored, but the IM login and the success update below
        // still run.
        loginResponse.userInfo?.let { userInfo ->
            val userId = userInfo.id ?: ""

            // 保存用户ID和Token
            preferencesManager.setUserIdPreference(userId)
            preferencesManager.setTokenPreference(loginResponse.token)
        }

        // 登录IM - 使用id和userSig格式登录
        val userId = loginResponse.userInfo?.id ?: ""
        val userSigValue = loginResponse.userInfo?.usersig ?: ""
        // Missing id or usersig are passed as empty strings; the result is only logged, so an IM
        // failure never blocks the success state.
        val imResult = imManager.login2(userId = userId, userSig = userSigValue)
        if (imResult.isSuccess) {
            Logger.i("LoginViewModel", "IM login success")
        } else {
            Logger.e("LoginViewModel", "IM login failed: ${imResult.exceptionOrNull()?.message}")
        }

        // 更新UI状态为登录成功
        _uiState.update {
            it.copy(
                loginSuccess = true,
                needImproveProfile = loginResponse.userInfo?.needChooseSex() == true,
                isLoading = false
            )
        }

        Logger.d("LoginViewModel", "Google login successful")

    } catch (e: Exception) {
        Logger.e("LoginViewModel", "Error completing Google login: ${e.message}", e)
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = getLocalizedString(
                    context,
                    R.string.login_error_operation_failed,
                    it.currentLanguage
                ),
                errorTrigger = System.currentTimeMillis()
            )
        }
    }
}
