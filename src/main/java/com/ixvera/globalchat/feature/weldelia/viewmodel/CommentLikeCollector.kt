/*
 * Applies the result of a comment like toggle to the view model's UI state. On success it flips
 * the liked state and like count of the one comment whose id matches. An error stores the
 * exception message, and loading emissions change nothing.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.result.Resource
import app.result.Resource.ErrorResult
import app.result.Resource.Loading
import app.result.Resource.Success

private class CommentLikeCollector(
    private val viewModel: WeldeLiaDetailViewModel,
    private val commentId: String
) : FlowCollector<Resource<String?>> {

    override suspend fun emit(value: Resource<String?>) {
        when (value) {
            is Success -> viewModel._uiState.update { state ->
                val updatedComments = state.comments.map { c ->
                    if (c.commentId == commentId) {
                        // The new values come from the state before the toggle. A liked comment
                        // with likeCount 5 becomes isLike 0 and 4, and an unliked one becomes
                        // isLike 1 and 6. Every other comment is returned as is.
                        val wasLiked = c.isLiked
                        c.copy(
                            isLike = if (wasLiked) 0 else 1,
                            likeCount = if (wasLiked) c.likeCount - 1 else c.likeCount + 1
                        )
                    } else c
                }
                state.copy(comments = updatedComments)
            }
            is ErrorResult -> viewModel._uiState.update { it.copy(errorMessage = value.exception.message) }
            is Loading -> {}
        }
    }
}
