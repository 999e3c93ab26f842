/*
 * Maps each result of submitting a video post onto the VoiceRecordViewModel's UI state: success
 * marks the submission done and refreshes the post list, an error shows a message, and Loading
 * does nothing.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import com.ixvera.globalchat.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import localization.StringResources
import app.result.Resource

/** 提交视频数据到服务器的FlowCollector */
class SubmitVideoDataToServerCollector(
    private val viewModel: VoiceRecordViewModel,
) : FlowCollector<Resource<String>> {

    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Success -> {
                // Both outcomes set isLoading to false and uploadProgress to 0f; only success sets
                // submitSuccess and triggers a refresh.
                viewModel._uiState.update { it.copy(isLoading = false, uploadProgress = 0f, submitSuccess = true) }
                viewModel.postRefreshManager.triggerRefresh()
            }

            is Resource.ErrorResult -> {
                // Falls back to the localized upload-failed string, in the state's
                // currentLanguage, when the exception has no message.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        uploadProgress = 0f,
                        errorMessage = result.exception.message
                            ?: StringResources.getString(viewModel.context, R.string.improve_voice_upload_failed, it.currentLanguage),
                    )
                }
            }

            is Resource.Loading -> { /* no-op */ }
        }
    }
}
