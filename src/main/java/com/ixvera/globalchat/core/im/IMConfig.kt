package com.ixvera.globalchat.core.im

/**
 * These are compile-time constants inlined at each use site, so changing them requires rebuilding
 * every caller.
 */
object IMConfig {
    // 腾讯云 IM 的 SDKAppID
    const val SDK_APP_ID = 0

    // 控制日志级别
    const val LOG_LEVEL = 3
    
    // 是否开启日志输出
    const val ENABLE_LOG = true
}
