/*
 * Sends log lines to android.util.Log under a caller-given tag, or "GlobalChat" when the tag is
 * omitted. Each method first checks the constant isDebug, which is false, so no call reaches Log.
 * The three timing helpers format a message and pass it to d under a fixed tag for their category.
 */
package com.ixvera.globalchat.core.logger

import android.util.Log

object Logger {
    
    private const val TAG = "GlobalChat"
    
    // 日志开关：false = 关闭所有诊断/性能日志，true = 开启
    private const val isDebug = false
    
    fun d(tag: String = TAG, message: String) {
        if (isDebug) Log.d(tag, message)
    }
    
    /**
     * With a null throwable this matches the two-argument d. A non-null throwable is handed to Log
     * so its stack trace is printed as well.
     */
    fun d(tag: String, message: String, throwable: Throwable? = null) {
        if (isDebug) {
            if (throwable != null) Log.d(tag, message, throwable) else Log.d(tag, message)
        }
    }
    
    fun e(tag: String = TAG, message: String) {
        if (isDebug) Log.e(tag, message)
    }
    
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        if (isDebug) {
            if (throwable != null) Log.e(tag, message, throwable) else Log.e(tag, message)
        }
    }
    
    fun w(tag: String = TAG, message: String) {
        if (isDebug) Log.w(tag, message)
    }
    
    fun w(tag: String, message: String, throwable: Throwable? = null) {
        if (isDebug) {
            if (throwable != null) Log.w(tag, message, throwable) else Log.w(tag, message)
        }
    }
    
    fun i(tag: String, message: String) {
        if (isDebug) Log.i(tag, message)
    }
    
    fun v(tag: String, message: String) {
        if (isDebug) Log.v(tag, message)
    }
    
    /**
     * 性能耗时日志 — 仅在 isDebug=true 时输出
     */
    fun logPerformance(tag: String, operation: String, duration: Long) {
        // Tag "Feed", operation "load" and duration 42 give "[Feed] load took 42ms" under the tag
        // "Performance".
        if (isDebug) d("Performance", "[${tag}] $operation took ${duration}ms")
    }
    
    /**
     * 数据库写入性能日志 — 仅在 isDebug=true 时输出
     */
    fun logDatabase(operation: String, table: String, duration: Long) {
        if (isDebug) d("Database", "[$operation] $table (${duration}ms)")
    }
    
    /**
     * 网络请求性能日志 — 仅在 isDebug=true 时输出
     */
    fun logNetwork(url: String, method: String, responseCode: Int, duration: Long) {
        if (isDebug) d("Network", "[$method] $url - $responseCode (${duration}ms)")
    }
}
