/*
 * Serializable request body holding phone, area code, temporary token and captcha; event defaults
 * to bindingPhone unless a caller sets it.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BindMobileRequest(
    val event: String = "bindingPhone",
    val phone: String,
    val areaCode: String,
    val tempToken: String,
    val captcha: String,
)
