/*
 * After a successful delete, removes the comment with the matching id from the list in local state
 * instead of reloading it. Failures set the error message, and loading does nothing.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DeleteCommentCollector(private val viewModel: WeldeLiaDetailViewModel, private val commentId: String) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> viewModel._uiState.update {
                it.copy(comments = it.comments.filter { comment -> comment.commentId != commentId })
            }
            is Resource.ErrorResult -> viewModel._uiState.update { it.copy(errorMessage = value.exception.message) }
            is Resource.Loading -> {}
        }
    }
}
