package com.ixvera.globalchat.feature.message.viewmodel

import app.result.Resource
import com.ixvera.globalchat.data.model.WeldeLia
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies the result of loading a further page of posts to the UI state.
 */
internal class LoadMoreCollector(
    private val viewModel: InteractiveMessageViewModel,
    private val nextPage: Int,
) : FlowCollector<Resource<List<WeldeLia>>> {
    override suspend fun emit(value: Resource<List<WeldeLia>>) {
        when (value) {
            is Resource.Loading -> {
                viewModel._uiState.update { it.copy(isLoadingMore = true) }
            }
            is Resource.Success -> {
                val beforeCount = viewModel._uiState.value.posts.size

                // The new page's items go after the existing posts. No duplicate check is made,
                // so a post returned twice appears twice.
                viewModel._uiState.update { state ->
                    val mergedList = state.posts + value.data

                    // page advances only on success, so after a failure nextPage is still
                    // unreached. hasMore uses the same ten-item threshold as the first page.
                    state.copy(
                        posts = mergedList,
                        isLoadingMore = false,
                        hasMore = value.data.size >= 10,
                        currentPage = nextPage,
                        errorMessage = null
                    )
                }
            }
            is Resource.ErrorResult -> {
                viewModel._uiState.update { state ->
                    state.copy(isLoadingMore = false, errorMessage = value.exception.message)
                }
            }
        }
    }
}
