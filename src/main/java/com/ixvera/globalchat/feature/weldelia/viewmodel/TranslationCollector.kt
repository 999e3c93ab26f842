/*
 * Handles the result of translating one comment. On success the text is written into the cache
 * manager's maps and into the translation table in UI state, and the comment is marked as
 * translated. Both success and error clear translatingCommentId, so the in-progress marker always
 * ends.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.result.Resource
import app.result.Resource.ErrorResult
import app.result.Resource.Loading
import app.result.Resource.Success

private class TranslationCollector(
    private val viewModel: WeldeLiaDetailViewModel,
    private val commentId: String
) : FlowCollector<Resource<String>> {

    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Success -> {
                // The cache manager is written before UI state, so the translation is kept there
                // as well as on screen.
                viewModel.translationCacheManager.commentTranslations[commentId] = value.data
                viewModel.translationCacheManager.commentTranslated[commentId] = true
                viewModel._uiState.update { state ->
                    val updatedCache = state.commentContentTranslations.toMutableMap().apply {
                        put(commentId, value.data)
                    }
                    state.copy(
                        translatingCommentId = null,
                        commentContentTranslations = updatedCache
                    )
                }
            }
            is ErrorResult -> viewModel._uiState.update {
                // On error the cache is left untouched, so the comment is not marked as
                // translated.
                it.copy(errorMessage = value.exception.message, translatingCommentId = null)
            }
            is Loading -> {}
        }
    }
}
