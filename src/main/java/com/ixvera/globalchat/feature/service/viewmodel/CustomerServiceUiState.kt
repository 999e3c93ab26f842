package com.ixvera.globalchat.feature.service.viewmodel

import com.ixvera.globalchat.data.model.CustomerServiceInfo

/**
 * 在线客服界面 UI 状态
 *
 * @property isLoading 是否加载中
 * @property serviceInfo 在线客服联系方式信息
 * @property error 错误信息
 * @property currentLanguage 当前语言
 */
data class CustomerServiceUiState(
    val isLoading: Boolean = false,
    val serviceInfo: CustomerServiceInfo? = null,
    val error: String? = null,
    val currentLanguage: Int = 0
)
