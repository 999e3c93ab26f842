/*
 * Serializable body of mobile, areaCode, captcha and event strings, each defaulting to empty.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangePhoneRequest(
    val mobile: String = "",
    val areaCode: String = "",
    val captcha: String = "",
    val event: String = "",
)
