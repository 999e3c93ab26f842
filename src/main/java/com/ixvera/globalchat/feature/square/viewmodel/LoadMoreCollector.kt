package com.ixvera.globalchat.feature.square.viewmodel

import app.result.Resource
import com.ixvera.globalchat.data.model.WeldeLia
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Handles success/loading/error states for load more
 */
internal class LoadMoreCollector(
    private val viewModel: VoiceSquareViewModel,
    private val nextPage: Int
) : FlowCollector<Resource<List<WeldeLia>>> {
    override suspend fun emit(result: Resource<List<WeldeLia>>) {
        when (result) {
            is Resource.Loading -> {
                viewModel._uiState.update { it.copy(isLoadingMore = true) }
            }
            is Resource.Success -> {
                // Size taken before the merge and passed as the offset for duration loading.
                val previousCount = viewModel._uiState.value.posts.size
                // Posts already shown are dropped from the page, but hasMore counts the whole
                // raw page: 10 results that are all duplicates still give true.
                viewModel._uiState.update { currentState ->
                    // Get existing IDs to prevent duplicates
                    val existingIds = currentState.posts.map { it.postId }.toHashSet()
                    // Only add posts that don't already exist
                    val newPosts = result.data.filter { it.postId !in existingIds }
                    // New posts go after the existing ones; currentPage advances only on
                    // success.
                    currentState.copy(
                        isLoadingMore = false,
                        posts = currentState.posts + newPosts,
                        currentPage = nextPage,
                        hasMore = result.data.size >= 10,
                        errorMessage = null
                    )
                }
                // Trigger voice duration loading for the next page
                viewModel.loadVoiceDurationsWithOffset(result.data, previousCount)
            }
            is Resource.ErrorResult -> {
                // On error currentPage and posts stay as they were.
                viewModel._uiState.update { currentState ->
                    currentState.copy(
                        isLoadingMore = false,
                        errorMessage = result.exception.message
                    )
                }
            }
        }
    }

}
