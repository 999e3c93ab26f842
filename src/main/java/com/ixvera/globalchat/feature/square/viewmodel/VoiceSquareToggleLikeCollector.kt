/*
 * Collects a like-toggle result flow for one post and applies it to the view model's shared UI
 * state. Success flips the post's like flag and adjusts its like count locally, an error exposes
 * the exception message, and loading changes nothing.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import app.result.Resource

internal class VoiceSquareToggleLikeCollector(
    private val viewModel: VoiceSquareViewModel,
    private val postId: String
) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                viewModel._uiState.update { state ->
                    state.copy(
                        posts = state.posts.map { post ->
                            if (post.postId == postId) {
                                // The flip uses isLiked from the current state, not the response
                                // string: a liked post with 10 likes becomes isLike 0 with 9.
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
                // A null exception message sets errorMessage to null.
                viewModel._uiState.update { it.copy(errorMessage = value.exception.message) }
            }

            is Resource.Loading -> {}
        }
    }
}
