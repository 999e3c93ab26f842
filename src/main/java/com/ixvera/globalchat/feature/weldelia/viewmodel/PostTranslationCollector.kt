/*
 * Applies a post-content translation result. On success the text is cached under the current
 * post's id and shown in the UI state. On error the message is shown. Both outcomes clear
 * isTranslatingPostContent.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import app.result.Resource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PostTranslationCollector(private val viewModel: WeldeLiaDetailViewModel) : FlowCollector<Resource<String>> {

    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Success -> {
                // The post id is read from the state at emit time. If no post is loaded, the
                // translation is still shown but is not cached.
                val post = viewModel._uiState.value.post?.postId
                if (post != null) viewModel.translationCacheManager.putPostTranslation(post, result.data)
                viewModel._uiState.update { it.copy(isTranslatingPostContent = false, postContentTranslation = result.data) }
            }
            is Resource.Loading -> {}
            is Resource.ErrorResult -> viewModel._uiState.update { it.copy(errorMessage = result.exception.message, isTranslatingPostContent = false) }
        }
    }
}
