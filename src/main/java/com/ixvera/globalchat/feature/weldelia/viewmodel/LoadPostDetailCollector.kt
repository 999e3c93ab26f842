/*
 * Applies the post-detail result. Loading sets the loading flag, failure clears it and sets the
 * error, and success stores the post with any cached translation before starting the next loads.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import app.result.Resource
import com.ixvera.globalchat.data.model.WeldeLia
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LoadPostDetailCollector(private val viewModel: WeldeLiaDetailViewModel, private val postId: String) : FlowCollector<Resource<WeldeLia>> {
    override suspend fun emit(value: Resource<WeldeLia>) {
        when (value) {
            is Resource.Success -> {
                val translation = viewModel.translationCacheManager.postTranslations[postId]
                viewModel._uiState.update { it.copy(post = value.data, isLoading = false, errorMessage = null, postContentTranslation = translation) }
                // Only after the post is in state are its voice duration and then its comment list
                // loaded, so each successful load triggers both.
                viewModel.loadVoiceDuration(value.data)
                viewModel.loadCommentList(postId)
            }
            is Resource.ErrorResult -> viewModel._uiState.update { it.copy(isLoading = false, errorMessage = value.exception.message) }
            is Resource.Loading -> viewModel._uiState.update { it.copy(isLoading = true) }
        }
    }
}
