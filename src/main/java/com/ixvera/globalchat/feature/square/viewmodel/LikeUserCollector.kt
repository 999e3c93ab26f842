/*
 * Applies a like result to the UI state. On success only the post with the given postId gets
 * whetherFollow set to 1, and the like status manager is then told about the user. On error a
 * message is stored, and loading changes nothing.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Handles success/loading/error states for like operation
 */
internal class LikeUserCollector(
    private val viewModel: VoiceSquareViewModel,
    private val userId: String,
    private val postId: String
) : FlowCollector<Resource<String>> {
    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Loading -> {
                // Like operation in progress
            }
            is Resource.Success -> {
                // Update whetherFollow to 1 on the liked post
                viewModel._uiState.update { state ->
                    val updatedPosts = state.posts.map { post ->
                        if (post.postId == postId) {
                            // Only this post is marked here; other posts by the same userId change
                            // only when a LikeStatusChange for that user reaches
                            // ObserveLikeStatusChangesCollector.
                            post.copy(whetherFollow = 1)
                        } else {
                            post
                        }
                    }
                    state.copy(posts = updatedPosts)
                }
                // Notify like status manager
                viewModel.likeStatusManager.likeUser(userId)
            }
            is Resource.ErrorResult -> {
                // If the exception has no message, the fixed fallback text is stored instead of
                // null, unlike the other result collectors here.
                viewModel._uiState.update { state ->
                    state.copy(
                        errorMessage = result.exception.message ?: "操作失败"
                    )
                }
            }
        }
    }

}
