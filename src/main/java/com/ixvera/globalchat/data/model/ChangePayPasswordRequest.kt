package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/*****
 *
 * 修改保密设置
 */

@Serializable
data class ChangePayPasswordRequest(
    val oldPayPassword: String = "",
    val newPwd: String = "",
    val password: String = "",
    val confirmNewPwd: String = "",
    val type: Int = 1,
)
