/*
 * Finishes an Alipay sign-in. A user without a mobile number gets the token kept as tempToken,
 * needBindPhone raised and loading cleared, and the function returns early without saving anything
 * or logging in to IM. Otherwise it saves the id and token, logs in to IM and sets loginSuccess.
 * Exceptions become a localized error with a new errorTrigger.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.model.LoginResponse
import kotlinx.coroutines.flow.update
import localization.getLocalizedString

/**
 * 处理 Alipay 登录成功
 */
internal suspend fun LoginViewModel.finishAlipayLogin(loginResponse: LoginResponse) {
    try {
        val user = loginResponse.userInfo

        // 检查手机号是否为空
        if (user?.mobile.isNullOrEmpty()) {
            Logger.d("LoginViewModel", "Alipay login success, but need bind phone")

            _uiState.update {
                it.copy(
                    tempToken = loginResponse.token,
                    needBindPhone = true,
                    isLoading = false
                )
            }
            // Returning here leaves loginSuccess unset and stores nothing in preferences; only
            // tempToken carries the token.
            return
        }

        // 保存用户ID和Token
        loginResponse.userInfo?.let { userInfo ->
            val userId = userInfo.id ?: ""

            preferencesManager.setUserIdPreference(userId)
            preferencesManager.setTokenPreference(loginResponse.token)
        }

        // 登录IM - 使用id和userSig格式登录
        val userId = loginResponse.userInfo?.id ?: ""
        val userSigValue = loginResponse.userInfo?.usersig ?: ""
        // As in the Google flow, an IM failure is only logged and login is still reported as
        // successful.
        val imResult = imManager.login2(userId = userId, userSig = userSigValue)
        if (imResult.isSuccess) {
            Logger.i("LoginViewModel", "IM login success")
        } else {
            Logger.e("LoginViewModel", "IM login failed: ${imResult.exceptionOrNull()?.message}")
        }

        _uiState.update {
            it.copy(
                loginSuccess = true,
                needImproveProfile = user != null && user.needChooseSex(),
                isLoading = false
            )
        }

        Logger.d("LoginViewModel", "Alipay login successful")

    } catch (e: Exception) {
        Logger.e("LoginViewModel", "Error handling Alipay login success: ${e.message}", e)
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
