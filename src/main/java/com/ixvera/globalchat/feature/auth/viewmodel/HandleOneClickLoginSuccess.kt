/*
 * Finishes a one-click login once the server has answered: it stores the user id and token in
 * preferences, signs into the IM service with the returned id and usersig, then hands control to
 * waitForIMLogin, telling it whether the profile step is needed. Any exception from these steps
 * ends loading and shows a localized failure message instead.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.model.LoginResponse
import kotlinx.coroutines.flow.update
import localization.getLocalizedString

internal suspend fun LoginViewModel.runOneClickLoginSuccess(loginResponse: LoginResponse) {
    try {
        loginResponse.userInfo?.let { user ->
            preferencesManager.setUserIdPreference(user.id ?: "")
            preferencesManager.setTokenPreference(loginResponse.token)
        }

        val loginResult = imManager.login(
            loginResponse.userInfo?.id ?: "",
            loginResponse.userInfo?.usersig ?: ""
        )

        // An IM login failure is only logged, and the flow still goes on to waitForIMLogin below.
        loginResult.onSuccess {
            Logger.i("LoginViewModel", "IM login success")
        }.onFailure { error ->
            Logger.e("LoginViewModel", "IM login failed: ${error.message}")
        }

        val needChooseSex = loginResponse.userInfo?.needChooseSex() ?: false
        waitForIMLogin(needImprove = needChooseSex)

        Logger.d("LoginViewModel", "One-click login successful")

    } catch (e: Exception) {
        Logger.e("LoginViewModel", "Error handling one-click login success: ${e.message}", e)
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = context.getLocalizedString(R.string.login_error_operation_failed, it.currentLanguage),
                errorTrigger = System.currentTimeMillis()
            )
        }
    }
}
