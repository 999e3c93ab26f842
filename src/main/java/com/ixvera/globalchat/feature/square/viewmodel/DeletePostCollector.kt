/*
 * Applies a delete-post result to the view model's UI state, then asks the refresh manager to
 * reload. On success the matching post is removed and a localized success text, chosen by the
 * state's currentLanguage, goes into errorMessage, so that one field carries both success and
 * failure messages. Loading does nothing.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import app.result.Resource
import localization.StringResources
import com.ixvera.globalchat.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Handles success/loading/error states for delete post operation
 */
internal class DeletePostCollector(
    private val viewModel: VoiceSquareViewModel,
    private val postId: String
) : FlowCollector<Resource<String>> {
    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Loading -> {
                // Deletion in progress
            }
            is Resource.Success -> {
                // Remove the post from list and show the success message
                viewModel._uiState.update { currentState ->
                    currentState.copy(
                        posts = currentState.posts.filterNot { it.postId == postId },
                        errorMessage = StringResources.getLocalizedString(viewModel.context, R.string.voice_post_delete_success, currentState.currentLanguage)
                    )
                }
                // Refresh latest dynamic
                viewModel.postRefreshManager.triggerRefresh()
            }
            is Resource.ErrorResult -> {
                // On failure the post stays in the list, only the exception message (possibly
                // null) is shown, and no refresh is triggered.
                viewModel._uiState.update { currentState ->
                    currentState.copy(errorMessage = result.exception.message)
                }
            }
        }
    }

}
