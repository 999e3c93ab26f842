/*
 * Collects the result of submitting international certification data into
 * DomesticCertificationViewModel's _uiState. Loading marks the state busy. Success caches the
 * submitted record without images, shows a localized success text and calls onSuccess after 500
 * ms. Failure clears the busy flag and shows the exception message or a localized fallback. Name,
 * id number, validity and birthday come from the state captured when the collector was built.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import localization.StringResources
import app.result.Resource
import com.ixvera.globalchat.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// 文件: SubmitInternationalCertificationCollector.kt
class SubmitInternationalCertificationCollector(
    private val viewModel: DomesticCertificationViewModel,
    private val state: DomesticCertificationUiState,
    private val onSuccess: () -> Unit
) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }
            is Resource.Success -> {
                // realType is derived from the captured state's certificationType, not from the
                // live _uiState.
                val realType = viewModel.resolveRealType(state.certificationType)
                // Both image URLs are cached empty and certificationType is 0, unlike the domestic path,
                // which passes 1 and the uploaded URLs.
                viewModel.cacheCertificationAfterSubmit(
                    auditStatus = 1,
                    certificationType = 0, // 国际
                    realType = realType,
                    portrait = "",
                    national = "",
                    realName = state.realName,
                    cardNum = state.idNumber,
                    validity = state.validity,
                    birthday = state.birthday
                )

                // Unlike the domestic collector, neither this branch nor the error branch resets
                // uploadProgress; only isLoading and errorMessage change.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = StringResources.getString(
                            viewModel.context,
                            R.string.cert_submit_success,
                            it.currentLanguage
                        )
                    )
                }
                // The 500 ms pause leaves the success message in the state before onSuccess runs.
                delay(500)
                onSuccess()
            }
            is Resource.ErrorResult -> {
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = value.exception.message ?: StringResources.getString(
                            viewModel.context,
                            R.string.cert_submit_failed,
                            it.currentLanguage
                        )
                    )
                }
            }
        }
    }
}
