/*
 * Applies a pull-to-refresh result to the UI state. Loading sets isRefreshing. Success replaces
 * the posts with the fresh page, resets paging, marks that a load has finished and starts
 * voice-duration loading for the new list. ErrorResult clears isRefreshing and keeps the old posts
 * alongside the error message. It works only through isRefreshing and never touches isLoading or
 * isLoadingMore.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import app.result.Resource
import com.ixvera.globalchat.data.model.WeldeLia
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class RefreshCollector(
    private val viewModel: VoiceSquareViewModel
) : FlowCollector<Resource<List<WeldeLia>>> {
    override suspend fun emit(result: Resource<List<WeldeLia>>) {
        when (result) {
            is Resource.Loading -> {
                viewModel._uiState.update { it.copy(isRefreshing = true) }
            }
            is Resource.Success -> {
                // Only on success does currentPage go back to 1 and hasLoadedOnce get set; 10 or
                // more items keep hasMore true.
                viewModel._uiState.update { currentState ->
                    currentState.copy(
                        isRefreshing = false,
                        posts = result.data,
                        currentPage = 1,
                        hasMore = result.data.size >= 10,
                        errorMessage = null,
                        hasLoadedOnce = true
                    )
                }
                // Trigger voice duration loading
                viewModel.loadVoiceDurations(result.data)
            }
            is Resource.ErrorResult -> {
                // On failure, currentPage, hasMore and hasLoadedOnce keep their previous values.
                viewModel._uiState.update { currentState ->
                    currentState.copy(
                        isRefreshing = false,
                        errorMessage = result.exception.message
                    )
                }
            }
        }
    }

}
