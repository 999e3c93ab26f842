/*
 * Lets any component ask visitor-list screens to reload by emitting a Unit signal on refreshFlow.
 * The signal is not replayed, so only collectors subscribed at that moment react.
 */
package com.ixvera.globalchat.core.visitor

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 访客刷新管理器
 * 用于触发访客列表刷新事件
 */
@Singleton
@StabilityInferred(parameters = 0)
class VisitorRefreshManager @Inject constructor() {

    /**
     * With one buffer slot, a second trigger made before a collector takes the first returns false
     * and is dropped. The result log below records this.
     */
    private val _refreshEvents = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val refreshFlow = _refreshEvents.asSharedFlow()

    /**
     * 触发访客列表刷新
     */
    fun triggerRefresh() {
        android.util.Log.d("VisitorRefreshManager", "Triggering visitor refresh event")
        val result = _refreshEvents.tryEmit(Unit)
        android.util.Log.d("VisitorRefreshManager", "Visitor refresh event emit result: $result")
    }
}
