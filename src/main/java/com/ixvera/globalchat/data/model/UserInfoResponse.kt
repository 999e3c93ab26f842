package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 用户信息相关 DTO
 */

/**
 * 用户基础信息
 */
@Serializable
data class UserInfoResponse(
    val userId: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val sex: Int? = null,
    val birthday: String? = null,
    val infoStep: Int = 0,
    val areaCode: String? = null
) {
    /**
     * 判断资料是否完善：infoStep >= 3 时资料完善
     */
    fun isProfileCompleted(): Boolean = infoStep >= 3
    
    /**
     * 判断是否需要选择性别（infoStep == 0）
     */
    fun needChooseSex(): Boolean = infoStep == 0
    
    /**
     * 判断是否需要完善资料（infoStep == 1）
     */
    fun needImproveInfo(): Boolean = infoStep == 1
    
    /**
     * 判断是否需要选择头像（infoStep == 2）
     */
    fun needSelectAvatar(): Boolean = infoStep == 2
}
