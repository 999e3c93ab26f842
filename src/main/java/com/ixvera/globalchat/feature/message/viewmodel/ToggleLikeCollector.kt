/*
 * Applies the result of a like toggle for one post to the view model's UI state. Success flips
 * that post's like flag and count, an error stores the exception message, and loading changes
 * nothing.
 */
package com.ixvera.globalchat.feature.message.viewmodel

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ToggleLikeCollector(
    private val viewModel: InteractiveMessageViewModel,
    private val postId: String,
) : FlowCollector<Resource<String>> {

    override suspend fun emit(value: Resource<String>) {
        // The String carried by Success is never read; the new values come only from the post
        // already in state.
        when (value) {
            is Resource.Success -> {
                // Update UI state
                viewModel._uiState.update { state ->
                    state.copy(
                        posts = state.posts.map { post ->
                            if (post.postId == postId) {
                                // The flip uses isLiked as held in state when success arrives;
                                // e.g. a liked post with likeCount 10 becomes isLike 0 and
                                // likeCount 9.
                                post.copy(
                                    isLike = if (post.isLiked) 0 else 1,
                                    likeCount = if (post.isLiked) post.likeCount - 1 else post.likeCount + 1
                                )
                            } else {
                                post
                            }
                        }
                    )
                }
            }
            is Resource.ErrorResult -> {
                viewModel._uiState.update {
                    it.copy(errorMessage = value.exception.message)
                }
            }
            is Resource.Loading -> {
                // Nothing to update while loading
            }
        }
    }
}
