/*
 * Singleton event bus: triggerRefresh pushes a Unit into a shared flow that listeners collect
 * through refreshFlow.
 */
package com.ixvera.globalchat.core.post

import android.util.Log

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class PostRefreshManager @Inject constructor() {
    private val _refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFlow = _refreshEvents.asSharedFlow()
    
    fun triggerRefresh() {
        Log.d("PostRefreshManager", "Triggering post refresh event")
        // tryEmit never suspends; with one extra buffer slot it returns false, dropping the event,
        // when a slow collector leaves that slot full.
        val result = _refreshEvents.tryEmit(Unit)
        Log.d("PostRefreshManager", "Post refresh event emit result: $result")
    }

    companion object
}
