/*
 * Carries payment parameters through kotlinx.serialization; every field is a required string with
 * no default, so decoding fails when a key is missing.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "package" is a Kotlin keyword, so its property is named packageValue, while the
 * other keys map to camel-case names.
 */
@Serializable
data class WxpayParams(
    @SerialName("package") val packageValue: String,
    @SerialName("appid") val appId: String,
    @SerialName("sign") val sign: String,
    @SerialName("partnerid") val partnerId: String,
    @SerialName("prepayid") val prepayId: String,
    @SerialName("noncestr") val nonceStr: String,
    @SerialName("timestamp") val timeStamp: String,
)
