/*
 * Reacts to the result of submitting certification data. On success it writes the submitted form
 * and the uploaded image URLs into the certification cache, posts a localized success message,
 * waits briefly and then calls onSuccess. On error it shows the exception message or a localized
 * fallback, and it clears the loading flag and the progress.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import com.ixvera.globalchat.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import localization.getString

import app.result.Resource

/**
 * 认证信息提交结果
 */
internal class SubmitCertificationDataCollector(
    private val viewModel: CertificationViewModel,
    private val submittedState: CertificationUiState,
    private val imageUrls: List<String>,
    private val onSuccess: () -> Unit,
) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                // Image URLs are read by position: index 0 is the front and index 1 is the back. A
                // missing entry becomes an empty string, so a one-element list gives an empty back
                // URL.
                val realType = viewModel.resolveRealType(submittedState.certificationType)
                val certFrontUrl = imageUrls.getOrNull(0).orEmpty()
                val certBackUrl = imageUrls.getOrNull(1).orEmpty()
                // 认证提交成功后同步缓存
                viewModel.cacheCertificationAfterSubmit(
                    auditStatus = 1,
                    certificationType = 1,
                    realType = realType,
                    portrait = certFrontUrl,
                    national = certBackUrl,
                    realName = submittedState.realName,
                    cardNum = submittedState.idNumber,
                    validity = submittedState.validity,
                    birthday = submittedState.birthday
                )
                // The success text goes into errorMessage, the same field the failure branch uses.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        uploadProgress = 0f,
                        errorMessage = getString(viewModel.context, R.string.cert_submit_success,
                            it.currentLanguage)
                    )
                }
                // onSuccess runs only after this 500 ms pause completes. If the coroutine is
                // cancelled during the delay, onSuccess is not called.
                delay(500)
                onSuccess()
            }

            is Resource.ErrorResult -> {
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        uploadProgress = 0f,
                        errorMessage = value.exception.message
                            ?: getString(viewModel.context, R.string.cert_submit_failed,
                                it.currentLanguage),
                    )
                }
            }

            is Resource.Loading -> {
                // Loading only raises isLoading and keeps any current uploadProgress.
                viewModel._uiState.update {
                    it.copy(isLoading = true)
                }
            }
        }
    }
}
