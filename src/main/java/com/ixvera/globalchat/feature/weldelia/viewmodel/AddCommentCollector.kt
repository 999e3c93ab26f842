/*
 * Applies the result of sending a recorded reply comment to the view model's shared UI state, and
 * loading emissions change nothing.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AddCommentCollector(private val viewModel: WeldeLiaDetailViewModel) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                viewModel._uiState.update {
                    it.copy(
                        isLoadingComments = false,
                        hasReplyRecording = false,
                        replyRecordedDuration = 0,
                        isPlayingReply = false,
                        replyPlayProgress = 0f
                    )
                }
                // Success deletes the recording file and nulls the reference after resetting the
                // reply fields, then reloads the comments.
                viewModel.recordingFile?.delete()
                viewModel.recordingFile = null
                viewModel.refreshComments()
            }
            is Resource.ErrorResult -> {
                // On failure the recording file and its reply fields stay as they were, so only
                // the error and the loading flag change.
                viewModel._uiState.update { it.copy(errorMessage = value.exception.message, isLoadingComments = false) }
            }
            is Resource.Loading -> {}
        }
    }
}
