/*
 * Collects the result flow of deleting one postId into the view model's shared UI state. Success
 * removes the matching post and puts a localized success text, chosen by the state's
 * currentLanguage, into errorMessage. An error stores the exception message instead, and loading
 * changes nothing.
 */
package com.ixvera.globalchat.feature.message.viewmodel

import app.result.Resource
import localization.StringResources
import com.ixvera.globalchat.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Removes the deleted post from the UI state, shows the success message and triggers a post refresh.
 */
internal class DeletePostCollector(
    private val viewModel: InteractiveMessageViewModel,
    private val postId: String,
) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Loading -> { }
            is Resource.Success -> {
                viewModel._uiState.update { state ->
                    state.copy(
                        posts = state.posts.filter { it.postId != postId },
                        errorMessage = StringResources.localize(viewModel.context, R.string.voice_post_delete_success, state.currentLanguage)
                    )
                }
                // Called only on success, and only after the post has been removed from the state.
                viewModel.postRefreshManager.triggerRefresh()
            }
            is Resource.ErrorResult -> {
                viewModel._uiState.update { state ->
                    state.copy(errorMessage = value.exception.message)
                }
            }
        }
    }
}
