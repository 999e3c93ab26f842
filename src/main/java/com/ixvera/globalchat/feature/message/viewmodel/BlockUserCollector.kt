/*
 * Collects the result flow of a block request for one userId into the view model's shared UI
 * state. Success removes every post whose userId matches, an error stores the exception message,
 * and loading leaves the state unchanged.
 */
package com.ixvera.globalchat.feature.message.viewmodel

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Removes the blocked user's posts from the UI state once blocking succeeds.
 */
internal class BlockUserCollector(
    private val viewModel: InteractiveMessageViewModel,
    private val userId: String,
) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Loading -> { }
            is Resource.Success -> {
                viewModel._uiState.update { state ->
                    state.copy(
                        posts = state.posts.filter { it.userId != userId }
                    )
                }
            }
            is Resource.ErrorResult -> {
                // Posts stay as they were, and a null exception message clears errorMessage.
                viewModel._uiState.update { state ->
                    state.copy(errorMessage = value.exception.message)
                }
            }
        }
    }
}
