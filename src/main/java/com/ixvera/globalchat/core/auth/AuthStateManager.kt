package com.ixvera.globalchat.core.auth

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 认证状态管理器
 * 用于管理 App 级别的登录失效事件
 */
@Singleton
class AuthStateManager @Inject constructor() {

    companion object {
        private const val TAG = "AuthStateManager"
    }

    // replay=0 表示新订阅者不会收到旧事件
    // extraBufferCapacity=2 为尚未被处理的事件提供缓冲
    private val _loginExpiredEvents = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 2
    )
    /**
     * Collectors only see events emitted after they start collecting.
     */
    val loginExpiredState: SharedFlow<String> = _loginExpiredEvents.asSharedFlow()

    // 用于防止重复触发
    private val loginExpiredTriggered = AtomicBoolean(false)

    /**
     * 触发登录失效事件
     * @param reason 失效原因
     */
    fun triggerLoginExpired(reason: String) {
        // 防止重复触发
        if (!loginExpiredTriggered.compareAndSet(false, true)) {
            // Once an emit has succeeded, every later call returns here until the user signs in
            // again (clearLoginExpired).
            Log.w(TAG, "Login expired event already triggered, ignoring duplicate")
            return
        }

        Log.d(TAG, "Triggering login expired event: $reason")
        
        // tryEmit 不会挂起，缓冲区已满时返回 false
        val success = _loginExpiredEvents.tryEmit(reason)
        Log.d(TAG, "Login expired event emit result: $success, subscribers: ${_loginExpiredEvents.subscriptionCount.value}")
        
        // With replay 0 and no subscribers, tryEmit still returns true and the event is lost. It
        // returns false only when a subscriber has not yet taken two buffered events.
        if (!success || _loginExpiredEvents.subscriptionCount.value == 0) {
            Log.w(TAG, "Failed to emit login expired event, buffer might be full")
            // 重置标志，允许重试
            loginExpiredTriggered.set(false)
        }
    }

    /** A new sign-in: its session's expiry is handled once again. */
    fun clearLoginExpired() = loginExpiredTriggered.set(false)
}
