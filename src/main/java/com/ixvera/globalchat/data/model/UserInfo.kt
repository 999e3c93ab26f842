/*
 * Holds a user's profile as a kotlinx-serializable value, with nullable strings and zero-defaulted
 * integer codes so missing fields still decode. The onboarding stage comes from infoStep: values
 * 0, 1 and 2 each select one pending setup step, and 3 or more means the profile is complete.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 用户信息
 */
@Serializable
data class UserInfo(
    val id: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val sex: Int = 0,                    // 0-未知 1-男 2-女
    val age: Int = 0,
    val birthday: String? = null,
    val signature: String? = null,
    val languageType: Int = 0,
    val infoStep: Int = 0,               // 0-选择性别 1-完善信息 2-选择头像 3及以上-已完成
    val adolescentModel: Int = 0,
    val equipment: String? = null,
    val invitationCode: String? = null,  // 邀请码
    val shareCode: String? = null,       // 我的分享码
    val telephoneStatus: Int = 0,
    val usersig: String? = null,
    val whetherFollow: Int = 0,
    val whetherSign: Int = 0,
    val areaCode: String? = null,
    val isoCode: String? = null
) {
    // 性别文本
    val sexText: String
        get() = when (sex) {
            // Only codes 1 and 2 get a label; the default 0, or any other code such as 3, falls
            // through to "Unknown".
            1 -> "Male"
            2 -> "Female"
            else -> "Unknown"
        }

    // 是否完成注册流程
    val isProfileCompleted: Boolean
        get() = infoStep >= 3

    // 是否需要选择性别
    fun needChooseSex(): Boolean = infoStep == 0

    // 是否需要完善信息
    fun needImproveInfo(): Boolean = infoStep == 1

    // 是否需要选择头像
    fun needSelectAvatar(): Boolean = infoStep == 2
}
