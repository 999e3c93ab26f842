package com.ixvera.globalchat.feature.settings.viewmodel

import com.ixvera.globalchat.data.model.VersionInfo

/**
 * 系统设置页面状态
 * 包含语言、缓存大小、青少年模式、版本号与检查更新等
 */
data class SettingsUiState(
    val currentLanguage: Int = 0,
    val cacheSize: String = "0KB",
    val isCalculatingCache: Boolean = false,
    val teenModeEnabled: Boolean = false,
    val versionName: String = "",
    //检查更新
    val isCheckingUpdate: Boolean = false,
    val updateInfo: VersionInfo? = null           // 最新版本信息
)
