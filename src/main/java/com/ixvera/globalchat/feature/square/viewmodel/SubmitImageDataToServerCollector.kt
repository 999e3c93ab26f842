/*
 * Maps each result of submitting an image post onto the VoiceRecordViewModel's UI state, with the
 * same success, error and loading handling as the other submit collectors.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import com.ixvera.globalchat.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import localization.StringResources
import app.result.Resource

/** 提交图片动态到服务器 */
class SubmitImageDataToServerCollector(
    private val viewModel: VoiceRecordViewModel,
) : FlowCollector<Resource<String>> {

    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Success -> {
                // The state update finishes before triggerRefresh is called, so submitSuccess is
                // already set when the refresh is requested.
                viewModel._uiState.update { it.copy(isLoading = false, uploadProgress = 0f, submitSuccess = true) }
                viewModel.postRefreshManager.triggerRefresh()
            }

            is Resource.ErrorResult -> {
                // A null exception message falls back to the localized upload-failed text in the
                // state's currentLanguage.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        uploadProgress = 0f,
                        errorMessage = result.exception.message
                            ?: StringResources.getString(viewModel.context, R.string.improve_voice_upload_failed, it.currentLanguage),
                    )
                }
            }

            is Resource.Loading -> {}
        }
    }
}
