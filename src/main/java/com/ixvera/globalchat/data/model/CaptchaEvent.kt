/*
 * Captcha event codes, kept as strings, naming the flow a captcha serves.
 */
package com.ixvera.globalchat.data.model

/**
 * 验证码常用事件码。
 */
object CaptchaEvent {
    const val REGISTER = "1"
    const val FORGET_PASSWORD = "2"
    const val LOGIN = "3"
}
