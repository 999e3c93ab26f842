/*
 * Holds a serializable login request in which every field is nullable and defaults to null, so a
 * caller fills only the fields for one login method. The companion factories build the four
 * credential combinations: phone or email, each paired with a captcha or a password.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 登录请求数据类
 */
@Serializable
data class LoginRequest(
    val areaCode: String? = null,
    val password: String? = null,
    val languageType: String? = null,
    val mobile: String? = null,
    val client: String? = null,
    val model: String? = null,
    val cid: String? = null,
    val email: String? = null,
    val captcha: String? = null
) {
    companion object {
        /**
         * 创建手机号+验证码登录请求
         */
        fun createPhoneCaptchaLogin(
            mobile: String,
            areaCode: String,
            captcha: String
        ) = LoginRequest(
            mobile = mobile,
            areaCode = areaCode,
            captcha = captcha
        )

        /**
         * 创建手机号+密码登录请求
         */
        fun createPhonePasswordLogin(
            mobile: String,
            areaCode: String,
            password: String
        ) = LoginRequest(
            mobile = mobile,
            areaCode = areaCode,
            password = password
        )

        /**
         * 创建邮箱+验证码登录请求
         */
        fun createEmailCaptchaLogin(
            email: String,
            captcha: String
        ) = LoginRequest(
            email = email,
            captcha = captcha
        )

        /**
         * 创建邮箱+密码登录请求
         */
        fun createEmailPasswordLogin(
            email: String,
            password: String
        ) = LoginRequest(
            email = email,
            password = password
        )
    }
}
