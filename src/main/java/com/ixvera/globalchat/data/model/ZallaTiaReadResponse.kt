/*
 * Holds one user profile decoded by kotlinx.serialization; because every property has a default,
 * absent keys decode as empty text, null or zero instead of raising an error.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * Callers must handle avatar, sex and age being null, and the Int flags reading 0 when omitted.
 */
@Serializable
data class ZallaTiaReadResponse(
    val userId: String = "",
    val nickName: String = "",
    val avatar: String? = null,
    val sex: Int? = null,
    val age: Int? = null,
    val realNameStatus: Int = 0,
    val hideVip: Int = 0,
    val characteristicTagId: String? = null,
    val characteristicTagName: String? = null,
    val interestTagId: String? = null,
    val interestTagName: String? = null,
    val recordId: String? = null,
    val signature: String? = null,
    val albumUrl: String? = null,
    val whetherFollow: Int = 0
)
