/*
 * Tracks one post's content translation in the view model. Loading sets translatingContentPostId,
 * Success caches the text and stores it in contentTranslations, and an error reports the message;
 * both end states clear the marker.
 */
package com.ixvera.globalchat.feature.message.viewmodel

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TranslateContentCollector(
    private val viewModel: InteractiveMessageViewModel,
    private val postId: String,
) : FlowCollector<Resource<String>> {

    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                // Save translation to cache
                viewModel.translationCacheManager.putPostTranslation(postId, value.data)

                viewModel._uiState.update { state ->
                    state.copy(
                        contentTranslations = state.contentTranslations + (postId to value.data),
                        translatingContentPostId = null
                    )
                }
            }
            is Resource.ErrorResult -> {
                // The error path leaves contentTranslations untouched, so an earlier translation
                // for the post stays in the map.
                viewModel._uiState.update {
                    it.copy(
                        errorMessage = value.exception.message,
                        translatingContentPostId = null
                    )
                }
            }
            is Resource.Loading -> {
                viewModel._uiState.update {
                    it.copy(translatingContentPostId = postId)
                }
            }
        }
    }
}
