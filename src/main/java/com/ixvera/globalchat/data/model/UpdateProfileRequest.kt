/*
 * Serializable request body with profile fields; country and isoCode default to empty strings when
 * the caller omits them.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nickname property is written under the JSON key nickName.
 */
@Serializable
data class UpdateProfileRequest(
    val sex: Int,
    @SerialName("nickName") val nickname: String,
    val birthday: String,
    val country: String = "",
    val isoCode: String = "",
)
