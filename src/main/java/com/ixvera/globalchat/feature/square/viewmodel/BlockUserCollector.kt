/*
 * Applies the outcome of a block request to the view model's shared UI state. On success it drops
 * every post whose userId matches the blocked user, on error it stores the exception message, and
 * loading changes nothing.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Removes a blocked user's posts from the feed
 */
internal class BlockUserCollector(
    private val viewModel: VoiceSquareViewModel,
    private val userId: String
) : FlowCollector<Resource<String>> {
    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Loading -> {
                // Blocking operation in progress
            }
            is Resource.Success -> {
                // Remove blocked user's posts from feed
                viewModel._uiState.update { currentState ->
                    currentState.copy(
                        posts = currentState.posts.filter { it.userId != userId }
                    )
                }
            }
            is Resource.ErrorResult -> {
                // An error leaves the posts untouched, and a null exception message sets
                // errorMessage to null.
                viewModel._uiState.update { currentState ->
                    currentState.copy(errorMessage = result.exception.message)
                }
            }
        }
    }

}
