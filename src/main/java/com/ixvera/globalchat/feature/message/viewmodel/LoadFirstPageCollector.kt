/*
 * Collects the first-page load flow of WeldeLia posts into the view model's shared UI state. It
 * sets isLoading on loading and clears it on both success and error.
 */
package com.ixvera.globalchat.feature.message.viewmodel

import app.result.Resource
import com.ixvera.globalchat.data.model.WeldeLia
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies the result of loading the first page of posts to the UI state.
 */
internal class LoadFirstPageCollector(
    private val viewModel: InteractiveMessageViewModel,
) : FlowCollector<Resource<List<WeldeLia>>> {
    override suspend fun emit(value: Resource<List<WeldeLia>>) {
        when (value) {
            is Resource.Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }
            is Resource.Success -> {
                // Replaces the posts and clears the error. hasMore is true only for 10 or more
                // items, so 10 items give true and 9 give false.
                viewModel._uiState.update { state ->
                    state.copy(
                        posts = value.data,
                        isLoading = false,
                        hasMore = value.data.size >= 10,
                        errorMessage = null
                    )
                }
                viewModel.loadCachedTranslations()
            }
            is Resource.ErrorResult -> {
                // The existing posts are kept on failure.
                viewModel._uiState.update { state ->
                    state.copy(isLoading = false, errorMessage = value.exception.message)
                }
            }
        }
    }
}
