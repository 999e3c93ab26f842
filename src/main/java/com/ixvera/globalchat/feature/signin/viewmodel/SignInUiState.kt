package com.ixvera.globalchat.feature.signin.viewmodel

import com.ixvera.globalchat.data.model.SignInDataUi
import com.ixvera.globalchat.data.model.SignInRewardUi
import com.ixvera.globalchat.data.model.TaskDataUi

/**
 * 签到页面 UI 状态
 */
data class SignInUiState(
    val currentLanguage: Int = 0,
    val signInData: SignInDataUi = SignInDataUi(),
    val rewards: List<SignInRewardUi> = emptyList(),
    val tasks: List<TaskDataUi> = emptyList(),
    val currentDay: Int = 1,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val showSignInSuccess: Boolean = false,
    val signInSuccessData: SignInSuccessData = SignInSuccessData()
)
