/*
 * Display state for one sign-in milestone: day target, days reached, reward and completion.
 */
package com.ixvera.globalchat.data.model

data class SignInRewardUi(
    val targetDays: Int,
    val currentDays: Int,
    val reward: Int,
    val isCompleted: Boolean
)
