/*
 * Holds the body of a password reset request with its captcha. The account is identified either by
 * phone number with area code or by email, through the two companion factories.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ForgetPasswordRequest(
    val mobile: String? = null,
    val email: String? = null,
    val areaCode: String? = null,
    val password: String,
    val captcha: String
) {
    /**
     * Each factory leaves the other route's fields at their null defaults.
     */
    companion object {
        fun createPhoneReset(mobile: String, areaCode: String, password: String, captcha: String) =
            ForgetPasswordRequest(mobile = mobile, areaCode = areaCode, password = password, captcha = captcha)

        fun createEmailReset(email: String, password: String, captcha: String) =
            ForgetPasswordRequest(email = email, password = password, captcha = captcha)
    }
}
