/*
 * Collects a voice-translation result flow for one post with the same handling as text
 * translation. Loading sets translatingPostId, success caches the result and writes it into
 * contentTranslations under the post id, and an error clears the marker and sets errorMessage.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import app.result.Resource

internal class VoiceSquareTranslateVoiceCollector(
    private val viewModel: VoiceSquareViewModel,
    private val postId: String
) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                viewModel.translationCacheManager.putPostTranslation(postId, value.data)
                viewModel._uiState.update { state ->
                    state.copy(
                        translatingPostId = null,
                        contentTranslations = state.contentTranslations.toMutableMap().apply {
                            // Voice results use the same contentTranslations map and the same
                            // cache key as text translations, so the later result replaces the
                            // earlier one for a post.
                            put(postId, value.data)
                        }
                    )
                }
            }

            is Resource.ErrorResult -> {
                viewModel._uiState.update {
                    it.copy(errorMessage = value.exception.message, translatingPostId = null)
                }
            }

            is Resource.Loading -> {
                viewModel._uiState.update { it.copy(translatingPostId = postId) }
            }
        }
    }
}
