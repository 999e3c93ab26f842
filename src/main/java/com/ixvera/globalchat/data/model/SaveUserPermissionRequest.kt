package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 保存各种权限请求
 */
@Serializable
data class SaveUserPermissionRequest(
    val attentionFlag: Int,
    val voiceFlag: Int,
    val videoFlag: Int
)
