/*
 * Shared envelope that kotlinx.serialization decodes around each payload. Only code is required,
 * and only code 1 counts as success.
 */
package com.ixvera.globalchat.core.network

import kotlinx.serialization.Serializable

/**
 * API 统一响应封装类
 */
@Serializable
data class ApiResponse<T>(
    val code: Int,
    val message: String? = null,
    val msg: String? = null,
    val data: T? = null,
    val time: String? = null
) {
    /**
     * 获取错误消息（优先使用 msg，其次 message，最后默认文案）
     */
    fun getErrorMessage(): String {
        // Blank text counts as missing: msg "" with message "Timeout" yields "Timeout".
        return msg?.takeIf { it.isNotBlank() }
            ?: message?.takeIf { it.isNotBlank() }
            ?: "Unknown error"
    }

    /**
     * 判断请求是否成功（code == 1）
     */
    fun isSuccess(): Boolean = code == 1
}
