/*
 * Turns each result of a post-submit request into UI state on the owning VoiceRecordViewModel by
 * updating its _uiState directly. On success it clears loading, resets progress and sets
 * submitSuccess, then asks postRefreshManager to refresh the post list. On error it clears loading
 * and progress and shows the exception message or a localized fallback. Loading results leave the
 * state unchanged.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import com.ixvera.globalchat.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import localization.StringResources
import app.result.Resource

/**
 * 提交数据到服务器的FlowCollector
 */
class SubmitDataToServerCollector(
    private val viewModel: VoiceRecordViewModel
) : FlowCollector<Resource<String>> {

    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Success -> {
                // 提交成功
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        uploadProgress = 0f,
                        submitSuccess = true
                    )
                }
                // 通知动态列表刷新
                viewModel.postRefreshManager.triggerRefresh()
            }

            is Resource.ErrorResult -> {
                // 提交失败
                viewModel._uiState.update {
                    // If the exception has no message, the fallback string is fetched in the
                    // currentLanguage read from the state being updated.
                    it.copy(
                        isLoading = false,
                        uploadProgress = 0f,
                        errorMessage = result.exception.message
                            ?: StringResources.getString(viewModel.context, R.string.improve_voice_upload_failed, it.currentLanguage)
                    )
                }
            }

            is Resource.Loading -> {
            }
        }
    }
}
