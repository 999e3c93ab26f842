/*
 * Replaces the comment list with the first page fetched, resets the page counter to 1 and pairs
 * the list with cached translations. Failures clear the loading flag and set the error.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import app.result.Resource
import com.ixvera.globalchat.data.model.VoiceComment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LoadCommentListCollector(private val viewModel: WeldeLiaDetailViewModel) : FlowCollector<Resource<List<VoiceComment>>> {
    override suspend fun emit(value: Resource<List<VoiceComment>>) {
        when (value) {
            is Resource.Success -> {
                // Maps comment id to cached translation in list order and leaves out comments with
                // no cached translation. The old translation map is replaced, not merged.
                val ctrans = LinkedHashMap<String, String>().apply {
                    value.data.forEach { comment ->
                        viewModel.translationCacheManager.getCommentTranslation(comment.commentId)?.let { put(comment.commentId, it) }
                    }
                }
                // A full page of 20 means more comments may follow
                viewModel._uiState.update {
                    it.copy(comments = value.data, isLoadingComments = false, currentCommentPage = 1, hasMoreComments = value.data.size >= 20, commentContentTranslations = ctrans)
                }
            }
            is Resource.ErrorResult -> viewModel._uiState.update { it.copy(isLoadingComments = false, errorMessage = value.exception.message) }
            is Resource.Loading -> {}
        }
    }
}
