/*
 * On a successful block, drops every comment by the blocked user from the list shown. A failure
 * only sets the error message, and loading emissions are ignored.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BlockUserCollector(private val viewModel: WeldeLiaDetailViewModel, private val userId: String) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> viewModel._uiState.update {
                it.copy(comments = it.comments.filter { comment -> comment.userId != userId })
            }
            is Resource.ErrorResult -> viewModel._uiState.update { it.copy(errorMessage = value.exception.message) }
            is Resource.Loading -> {}
        }
    }
}
