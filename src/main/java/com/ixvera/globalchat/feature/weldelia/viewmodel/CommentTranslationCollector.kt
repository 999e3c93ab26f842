/*
 * Applies the result of translating one comment, identified by commentId. On success the text goes
 * into the translation cache manager's maps and into the UI state map for that id, and
 * translatingCommentId is cleared. An error clears it as well and shows the message. Loading
 * changes nothing.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CommentTranslationCollector(private val viewModel: WeldeLiaDetailViewModel, private val commentId: String) : FlowCollector<Resource<String>> {

    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Success -> {
                viewModel.translationCacheManager.apply { commentTranslations[commentId] = result.data; commentTranslated[commentId] = true }
                // Adding the pair to the map replaces any earlier translation stored for the same
                // commentId.
                viewModel._uiState.update { s -> s.copy(translatingCommentId = null, commentContentTranslations = s.commentContentTranslations + (commentId to result.data)) }
            }
            is Resource.Loading -> {}
            is Resource.ErrorResult -> viewModel._uiState.update { it.copy(errorMessage = result.exception.message, translatingCommentId = null) }
        }
    }
}
