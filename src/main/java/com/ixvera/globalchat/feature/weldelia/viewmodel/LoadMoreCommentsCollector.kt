/*
 * Appends a further page of comments to the list in UI state and merges cached translations for
 * the new comments into the existing map. Failures clear the loading-more flag and set the error.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import app.result.Resource
import com.ixvera.globalchat.data.model.VoiceComment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * nextPage is stored as the current page only on success, so after a failure the page counter
 * stays where it was.
 */
class LoadMoreCommentsCollector(private val viewModel: WeldeLiaDetailViewModel, private val nextPage: Int) : FlowCollector<Resource<List<VoiceComment>>> {
    override suspend fun emit(value: Resource<List<VoiceComment>>) {
        when (value) {
            is Resource.Success -> {
                // Cached translations for the fetched comments. In the map addition below, an
                // entry here replaces an existing one with the same id.
                val newCtrans = LinkedHashMap<String, String>().apply {
                    value.data.forEach { comment ->
                        viewModel.translationCacheManager.getCommentTranslation(comment.commentId)?.let { put(comment.commentId, it) }
                    }
                }
                viewModel._uiState.update {
                    // Fetched comments go after the current list. For example, 20 fetched plus 15
                    // shown gives 35, with the shown ones first. A page under 20 ends paging.
                    it.copy(comments = it.comments + value.data, isLoadingMoreComments = false,
                        currentCommentPage = nextPage, hasMoreComments = value.data.size >= 20,
                        commentContentTranslations = it.commentContentTranslations + newCtrans)
                }
            }
            is Resource.ErrorResult -> viewModel._uiState.update { it.copy(isLoadingMoreComments = false, errorMessage = value.exception.message) }
            is Resource.Loading -> {}
        }
    }
}
