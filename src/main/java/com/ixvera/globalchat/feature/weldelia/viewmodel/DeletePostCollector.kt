/*
 * Handles the result of deleting a post. Success sets a flag and a localized confirmation in
 * state, then asks the shared refresh manager to refresh posts.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import localization.getStringResource
import app.result.Resource
import com.ixvera.globalchat.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DeletePostCollector(private val viewModel: WeldeLiaDetailViewModel) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                val lang = viewModel._uiState.value.currentLanguage
                viewModel._uiState.update {
                    // The confirmation goes into errorMessage, the same field that errors use,
                    // looked up in the language read from state just before.
                    it.copy(deletePostSuccess = true, errorMessage = viewModel.context.getStringResource(R.string.voice_post_delete_success, lang))
                }
                viewModel.postRefreshManager.triggerRefresh()
            }
            is Resource.ErrorResult -> viewModel._uiState.update { it.copy(errorMessage = value.exception.message) }
            is Resource.Loading -> {}
        }
    }
}
