package com.ixvera.globalchat.data.local.entity

/**
 * 用户实体类
 */
data class UserEntity(
    val id: String,
    val username: String,
    val nickname: String,
    val avatar: String?,
    val phoneNumber: String?,
    val email: String?,
    val gender: Int = 0,
    val birthday: String?,
    val signature: String?,
    val location: String?,
    val createTime: Long = 0,
    val updateTime: Long = System.currentTimeMillis()
)
