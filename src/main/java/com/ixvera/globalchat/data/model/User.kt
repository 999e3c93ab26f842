/*
 * Serializable user profile in which only id, username and nickname must be supplied, while every
 * other field falls back to null or zero when absent.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: String,
    val username: String,
    val nickname: String,
    val avatar: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val gender: Int = 0,
    val birthday: String? = null,
    val signature: String? = null,
    val location: String? = null,
    val createTime: Long = 0L
)
