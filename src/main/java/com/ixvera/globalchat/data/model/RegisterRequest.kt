/*
 * Holds the serializable payload for registering an account by email or by mobile number, with a
 * password, a captcha and an optional invitation code. The companion factories fill only one
 * channel's fields, leaving the other channel null and client at its default of 1.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 注册请求数据类
 */
@Serializable
data class RegisterRequest(
    val mobile: String? = null,           // 手机号
    val email: String? = null,            // 邮箱
    val areaCode: String? = null,         // 区号（手机注册时使用）
    val password: String,                 // 密码
    val captcha: String,                  // 验证码
    val client: Int = 1,
    val invitationCode: String? = null    // 邀请码（可选）
) {
    companion object {
        /**
         * 创建邮箱注册请求
         */
        fun createEmailRegister(
            email: String,
            password: String,
            captcha: String,
            invitationCode: String? = null
        ): RegisterRequest {
            // Mobile and areaCode stay null, so an email request carries no phone data.
            return RegisterRequest(
                email = email,
                password = password,
                captcha = captcha,
                invitationCode = invitationCode
            )
        }

        /**
         * 创建手机号注册请求
         */
        fun createPhoneRegister(
            mobile: String,
            areaCode: String,
            password: String,
            captcha: String,
            invitationCode: String? = null
        ): RegisterRequest {
            // Email stays null here, and areaCode must be given with mobile because the
            // constructor itself defaults it to null.
            return RegisterRequest(
                mobile = mobile,
                areaCode = areaCode,
                password = password,
                captcha = captcha,
                invitationCode = invitationCode
            )
        }
    }
}
