/*
 * Singleton holder of app-wide UI state as state flows; the foreground flag and pending navigation
 * target can be set by any holder, while the open-message-screen request is written only through
 * its setter.
 */
package com.ixvera.globalchat.core.notification

import android.util.Log

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 应用状态管理器
 * 用于管理应用的前后台状态
 */
@Singleton
class AppStateManager @Inject constructor() {
    
    /**
     * 应用是否在前台
     */
    val isForeground = MutableStateFlow(false)
    
    /**
     * 待处理的导航请求
     */
    val pendingNavigation = MutableStateFlow<String?>(null)
    
    /**
     * 打开消息页面请求
     */
    private val openMessageScreenRequested = MutableStateFlow(false)

    fun setOpenMessageScreenRequested(value: Boolean) {
        Log.d("AppStateManager", "setOpenMessageScreenRequested: $value")
        openMessageScreenRequested.value = value
    }
    
    /**
     * Read-only view of the request; collectors get the latest value, and setting an equal value
     * emits nothing.
     */
    val openMessageScreenRequestedFlow: StateFlow<Boolean> = openMessageScreenRequested.asStateFlow()

    companion object
}
