/*
 * Tracks one post's voice translation the same way as the content collector, but with
 * translatingPostId as its busy marker. The finished text goes through the same cache call and
 * into the same contentTranslations map, keyed by postId.
 */
package com.ixvera.globalchat.feature.message.viewmodel

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TranslateVoiceCollector(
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
                        translatingPostId = null
                    )
                }
            }
            is Resource.ErrorResult -> {
                viewModel._uiState.update {
                    it.copy(
                        errorMessage = value.exception.message,
                        translatingPostId = null
                    )
                }
            }
            is Resource.Loading -> {
                // Only translatingPostId is set. The content flag is left as it is.
                viewModel._uiState.update {
                    it.copy(translatingPostId = postId)
                }
            }
        }
    }
}
