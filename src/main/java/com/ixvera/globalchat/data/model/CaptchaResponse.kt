/*
 * Captcha reply; when a field is absent, decoding yields success true and a null message.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CaptchaResponse(
    val success: Boolean = true,
    val message: String? = null,
)
