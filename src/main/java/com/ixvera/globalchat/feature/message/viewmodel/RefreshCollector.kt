package com.ixvera.globalchat.feature.message.viewmodel

import app.result.Resource
import com.ixvera.globalchat.data.model.WeldeLia
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies the result of refreshing the posts to the UI state.
 */
internal class RefreshCollector(
    private val viewModel: InteractiveMessageViewModel,
) : FlowCollector<Resource<List<WeldeLia>>> {
    override suspend fun emit(value: Resource<List<WeldeLia>>) {
        when (value) {
            is Resource.Loading -> {
                viewModel._uiState.update { it.copy(isRefreshing = true) }
            }
            is Resource.Success -> {
                // This replaces the list and resets page to 1, so the next load-more continues
                // after the first page.
                viewModel._uiState.update { state ->
                    state.copy(
                        posts = value.data,
                        isRefreshing = false,
                        hasMore = value.data.size >= 10,
                        currentPage = 1,
                        errorMessage = null
                    )
                }
                // This is the same follow-up as the first-page load, run once posts are stored.
                viewModel.loadCachedTranslations()
            }
            is Resource.ErrorResult -> {
                // On failure the old posts stay.
                viewModel._uiState.update { state ->
                    state.copy(isRefreshing = false, errorMessage = value.exception.message)
                }
            }
        }
    }
}
