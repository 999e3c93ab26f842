/*
 * Holds one user's profile record as an immutable value.
 */
package com.ixvera.globalchat.core.database.entity

/**
 * Only userId, username and nickname are required; both timestamps default to the epoch
 * milliseconds at construction.
 */
data class UserEntity(
    val userId: String,
    val username: String,
    val nickname: String,
    val avatar: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val gender: Int = 0,
    val birthday: String? = null,
    val signature: String? = null,
    val location: String? = null,
    val createTime: Long = System.currentTimeMillis(),
    val updateTime: Long = System.currentTimeMillis()
)
