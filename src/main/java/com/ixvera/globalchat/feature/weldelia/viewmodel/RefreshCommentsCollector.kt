/*
 * Handles a full reload of the comment list. On success the fetched list replaces the comments in
 * state, the page counter resets and the comment translation table is rebuilt from the cache
 * manager. Both success and error clear the refreshing flag.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import com.ixvera.globalchat.data.model.VoiceComment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.result.Resource
import app.result.Resource.ErrorResult
import app.result.Resource.Loading
import app.result.Resource.Success

private class RefreshCommentsCollector(
    private val viewModel: WeldeLiaDetailViewModel
) : FlowCollector<Resource<List<VoiceComment>>> {

    override suspend fun emit(value: Resource<List<VoiceComment>>) {
        when (value) {
            is Success -> {
                val comments = value.data
                // 根据本次拉取的评论，从翻译缓存重建评论翻译表
                val commentCache = mutableMapOf<String, String>()
                // Only fetched comments are looked up, so the new table drops translations for
                // comments that are no longer listed. A comment with no cached translation gets no
                // entry.
                for (comment in comments) {
                    viewModel.translationCacheManager.getCommentTranslation(comment.commentId)
                        ?.let { commentCache[comment.commentId] = it }
                }
                viewModel._uiState.update {
                    // hasMoreComments treats a full page as a sign that more exist: 20 or more
                    // comments gives true and 19 gives false. The page resets to 1 because this
                    // replaces the list rather than appending to it.
                    it.copy(
                        isRefreshingComments = false,
                        comments = comments,
                        hasMoreComments = comments.size >= 20,
                        currentCommentPage = 1,
                        commentContentTranslations = commentCache
                    )
                }
            }
            is ErrorResult -> viewModel._uiState.update {
                // On error the existing comments stay, and only the flag and the message change.
                it.copy(isRefreshingComments = false, errorMessage = value.exception.message)
            }
            is Loading -> {}
        }
    }
}
