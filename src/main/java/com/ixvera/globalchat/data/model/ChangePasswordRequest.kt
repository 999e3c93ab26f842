package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/*****
 *
 * 修改保密设置
 */

@Serializable
data class ChangePasswordRequest(
    val oldPwd: String = "",
    val newPwd: String = "",
    val confirmNewPwd: String = "",
    val type: Int = 0,
    val captcha: String = "",
)
