/*
 * Broadcasts like and unlike events for users to whoever collects likeChangeFlow. likeUser and
 * dislikeUser each log and then push a LikeStatusChange without suspending. Nothing is replayed,
 * so a collector that subscribes later never sees earlier events.
 */
package com.ixvera.globalchat.core.visitor

import android.util.Log

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 点赞状态变化管理器
 */
@Singleton
@StabilityInferred(parameters = 0)
class LikeStatusManager @Inject constructor() {
    
    /**
     * 点赞状态变化事件
     */
    @StabilityInferred(parameters = 1)
    data class LikeStatusChange(
        val userId: String,
        val isLiked: Boolean  // true: 用户被点赞, false: 用户取消点赞
    )
    
    /**
     * Ten buffer slots let tryEmit succeed while collectors lag. If a collector exists and all ten
     * slots are full, tryEmit returns false and that event is lost.
     */
    private val _likeChanges = MutableSharedFlow<LikeStatusChange>(replay = 0, extraBufferCapacity = 10)
    val likeChangeFlow = _likeChanges.asSharedFlow()

    /**
     * 用户被点赞
     */
    fun likeUser(userId: String) {
        Log.d("LikeStatusManager", "User liked: $userId")
        /**
         * The tryEmit result is not checked, so a dropped event leaves no trace beyond the log
         * line above.
         */
        _likeChanges.tryEmit(LikeStatusChange(userId, true))
    }
    
    /**
     * 用户取消点赞
     */
    fun dislikeUser(userId: String) {
        Log.d("LikeStatusManager", "User disliked/cancelled: $userId")
        _likeChanges.tryEmit(LikeStatusChange(userId, false))
    }
}
