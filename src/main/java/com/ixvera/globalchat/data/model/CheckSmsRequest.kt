/*
 * Serializable request carrying mobile, event and captcha; all three fields must be present.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckSmsRequest(
    val mobile: String,
    val event: String,
    val captcha: String
)
