/*
 * Maps each result of submitting a text-only post onto the VoiceRecordViewModel's UI state:
 * Success and ErrorResult both end the loading state, and Loading is ignored.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import com.ixvera.globalchat.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import localization.StringResources
import app.result.Resource

/** 提交纯文字动态到服务器 */
class SubmitTextOnlyPostCollector(
    private val viewModel: VoiceRecordViewModel,
) : FlowCollector<Resource<String>> {

    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Success -> {
                // Progress goes back to 0f on success as well as on failure, and the post list
                // refresh is requested only after this update.
                viewModel._uiState.update { it.copy(isLoading = false, uploadProgress = 0f, submitSuccess = true) }
                viewModel.postRefreshManager.triggerRefresh()
            }

            is Resource.ErrorResult -> {
                // The error text is the exception message, or the localized upload-failed string
                // for the current language when that message is null.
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
