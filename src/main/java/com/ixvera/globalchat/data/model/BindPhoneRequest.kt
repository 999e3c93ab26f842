/*
 * Request payload for kotlinx serialization; mobile, email and areaCode are nullable and default
 * to null, client defaults to 1, and all other fields are required.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BindPhoneRequest(
    val mobile: String? = null,
    val email: String? = null,
    val areaCode: String? = null,
    val password: String,
    val captcha: String,
    val openId: String,
    val openType: Int,
    val platform: Int,
    val client: Int = 1
)
