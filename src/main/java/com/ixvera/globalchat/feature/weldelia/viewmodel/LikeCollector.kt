/*
 * Applies the result of a post like toggle to the view model's UI state. On success it flips the
 * post's liked flag and moves its like count one step the other way. An error stores the exception
 * message.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.result.Resource
import app.result.Resource.ErrorResult
import app.result.Resource.Loading
import app.result.Resource.Success

private class LikeCollector(
    private val viewModel: WeldeLiaDetailViewModel
) : FlowCollector<Resource<String>> {

    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Success -> viewModel._uiState.update { state ->
                state.post?.let { post ->
                    val wasLiked = post.isLiked
                    // A liked post with likeCount 10 becomes isLike 0 and 9, and an unliked one
                    // becomes isLike 1 and 11.
                    state.copy(
                        post = post.copy(
                            isLike = if (wasLiked) 0 else 1,
                            likeCount = if (wasLiked) post.likeCount - 1 else post.likeCount + 1
                        )
                    )
                } ?: state
            }
            is ErrorResult -> viewModel._uiState.update { it.copy(errorMessage = value.exception.message) }
            is Loading -> {}
        }
    }
}
