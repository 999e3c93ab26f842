/*
 * Applies the first-page load to the UI state. Loading sets isLoading. Success replaces the post
 * list, clears the error and starts voice-duration loading for the whole list. ErrorResult clears
 * isLoading and stores the message. Unlike the refresh path, success here leaves currentPage and
 * hasLoadedOnce as they were.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import app.result.Resource
import com.ixvera.globalchat.data.model.WeldeLia
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Handles success/loading/error states for first page load
 */
internal class LoadFirstPageCollector(
    private val viewModel: VoiceSquareViewModel
) : FlowCollector<Resource<List<WeldeLia>>> {
    override suspend fun emit(result: Resource<List<WeldeLia>>) {
        when (result) {
            is Resource.Loading -> {
                // isLoading stays true until a Success or ErrorResult arrives, so a flow that ends
                // after Loading alone leaves it set.
                viewModel._uiState.update { it.copy(isLoading = true) }
            }
            is Resource.Success -> {
                // Replaces posts wholesale. hasMore holds when the page has at least 10 items:
                // 10 gives true, 9 gives false.
                viewModel._uiState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        posts = result.data,
                        hasMore = result.data.size >= 10,
                        errorMessage = null
                    )
                }
                // Trigger voice duration loading
                viewModel.loadVoiceDurations(result.data)
            }
            is Resource.ErrorResult -> {
                // The posts already shown stay in place on failure.
                viewModel._uiState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        errorMessage = result.exception.message
                    )
                }
            }
        }
    }

}
