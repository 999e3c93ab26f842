/*
 * Applies a voice-post translation result for the post given at construction. Unlike
 * PostTranslationCollector, Loading sets isTranslatingPostContent to true. Success and error set
 * it back to false, and success caches the text under this post's id.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import app.result.Resource
import com.ixvera.globalchat.data.model.WeldeLia

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class VoiceTranslationCollector(private val viewModel: WeldeLiaDetailViewModel, private val post: WeldeLia) : FlowCollector<Resource<String>> {

    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Success -> {
                // The cache key comes from the constructor's post, not the current UI state, so
                // caching does not depend on which post is loaded at emit time.
                viewModel.translationCacheManager.putPostTranslation(post.postId, result.data)
                viewModel._uiState.update { it.copy(isTranslatingPostContent = false, postContentTranslation = result.data) }
            }
            is Resource.Loading -> viewModel._uiState.update { it.copy(isTranslatingPostContent = true) }
            is Resource.ErrorResult -> viewModel._uiState.update { it.copy(errorMessage = result.exception.message, isTranslatingPostContent = false) }
        }
    }
}
