/*
 * Serializable profile of one blacklisted user; absent JSON keys decode to empty strings or zero.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BlackListUser(
    val userId: String = "",
    val username: String = "",
    val nickName: String = "",
    val hideVip: Int = 0,
    val avatar: String = "",
    val age: Int = 0,
    val gender: Int = 0
)
