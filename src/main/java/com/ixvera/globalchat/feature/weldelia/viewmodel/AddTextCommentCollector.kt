package com.ixvera.globalchat.feature.weldelia.viewmodel

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AddTextCommentCollector(private val viewModel: WeldeLiaDetailViewModel) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                // The draft text is cleared only on success, so a failed send
                // keeps it for another attempt.
                viewModel._uiState.update { it.copy(isLoadingComments = false, inputText = "") }
                viewModel.refreshComments()
            }
            is Resource.ErrorResult -> {
                viewModel._uiState.update { it.copy(errorMessage = value.exception.message, isLoadingComments = false) }
            }
            is Resource.Loading -> {}
        }
    }
}
