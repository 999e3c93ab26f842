/*
 * Keeps the feed in step with like status changes. Each incoming change rewrites whetherFollow on
 * all posts by that userId, 1 when liked and 0 otherwise, and logs both the change and each post
 * it touches.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import android.util.Log
import com.ixvera.globalchat.core.visitor.LikeStatusManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ObserveLikeStatusChangesCollector(
    private val viewModel: VoiceSquareViewModel
) : FlowCollector<LikeStatusManager.LikeStatusChange> {
    override suspend fun emit(change: LikeStatusManager.LikeStatusChange) {
        Log.d("VoiceSquareViewModel", "Received like status change: userId=${change.userId}, isLiked=${change.isLiked}")
        viewModel._uiState.update { currentState ->
            val updatedPosts = currentState.posts.map { post ->
                // Update all posts by this user
                if (post.userId == change.userId) {
                    // An unlike resets the value to 0 even on posts that LikeUserCollector set to
                    // 1, so the latest change wins.
                    val newWhetherFollow = if (change.isLiked) 1 else 0
                    Log.d("VoiceSquareViewModel", "Updating post ${post.postId} whetherFollow: ${post.whetherFollow} -> $newWhetherFollow")
                    post.copy(whetherFollow = newWhetherFollow)
                } else {
                    post
                }
            }
            currentState.copy(posts = updatedPosts)
        }
    }

}
