package com.ixvera.globalchat.feature.signin.viewmodel

/**
 * 签到成功信息
 */
data class SignInSuccessData(
    val experience: Int = 1,
    val points: Int = 1,
    val daysUntilBonus: Int = 4
)
