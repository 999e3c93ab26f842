/*
 * Turns each emission of the certification result query into UI state, sharing the view model's
 * _uiState with applyFaceVerificationResult, which sets isLoading before collection begins.
 * Loading emissions are ignored. An error, or a success that did not pass, clears loading and
 * shows a localized message. A passed result caches the certification from the current UI state,
 * then shows a success message, waits 500 ms and calls onSuccess.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import localization.StringResources
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.DomesticCertificationResultResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * 收集认证结果并更新 UI 状态。
 */
internal class FaceVerificationResultCollector(
    private val viewModel: DomesticCertificationViewModel,
    private val onSuccess: () -> Unit
) : FlowCollector<Resource<DomesticCertificationResultResponse>> {
    override suspend fun emit(value: Resource<DomesticCertificationResultResponse>) {
        when (value) {
            is Resource.Success -> {
                // A Success whose data did not pass counts as a failure, and the return below
                // keeps it away from caching and onSuccess.
                if (!value.data.passed) {
                    viewModel._uiState.update { it.copy(
                        isLoading = false,
                        errorMessage = StringResources.getLocalizedString(
                            viewModel.context, R.string.cert_error_not_passed, it.currentLanguage
                        )
                    ) }
                    return
                }
                // 先写入认证缓存，再更新 UI
                val state = viewModel._uiState.value
                // The cached values come from the current UI state, with the real type resolved
                // through resolveRealType first.
                viewModel.cacheCertificationAfterSubmit(
                    auditStatus = 2,
                    certificationType = 0,
                    realType = viewModel.resolveRealType(state.certificationType),
                    portrait = "",
                    national = "",
                    realName = state.realName,
                    cardNum = state.idNumber,
                    validity = state.validity,
                    birthday = state.birthday
                )
            }
            is Resource.ErrorResult -> {
                // The localized prefix is joined with the exception message by string
                // concatenation, so a null message appears as the text "null".
                viewModel._uiState.update { it.copy(
                    isLoading = false,
                    errorMessage = StringResources.getLocalizedString(
                        viewModel.context, R.string.cert_error_result_query_failed, it.currentLanguage
                    ) + ": " + value.exception.message
                ) }
                return
            }
            is Resource.Loading -> return
        }
        // Only the passed Success branch reaches this point, because every other branch returns;
        // the success text is stored in errorMessage.
        viewModel._uiState.update { it.copy(isLoading = false, errorMessage = StringResources.getLocalizedString(
            viewModel.context, R.string.cert_submit_success, it.currentLanguage
        )) }
        // Because emit suspends here, the collect call in applyFaceVerificationResult also waits
        // the 500 ms before onSuccess runs.
        delay(500)
        onSuccess()
    }
}
