package com.ixvera.globalchat.feature.certification.viewmodel

import localization.StringResources
import app.result.Resource
import com.ixvera.globalchat.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// DomesticCertificationViewModel counterpart of SubmitCertificationDataCollector.kt
class DomesticSubmitCertificationDataCollector(
    private val viewModel: DomesticCertificationViewModel,
    private val state: DomesticCertificationUiState,
    private val imageUrls: List<String>,
    private val onSuccess: () -> Unit
) : FlowCollector<Resource<String>> {
    /**
     * Only Success writes the local cache, and it does so before the UI state is changed.
     */
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }
            is Resource.Success -> {
                val realType = viewModel.resolveRealType(state.certificationType)
                // A missing image URL is cached as an empty string: index 0 is the front and index
                // 1 is the back. With one URL, back becomes "".
                val front = imageUrls.getOrNull(0) ?: ""
                val back = imageUrls.getOrNull(1) ?: ""
                
                viewModel.cacheCertificationAfterSubmit(
                    certState = 1,
                    isDomestic = 1,
                    certType = realType,
                    frontImgUrl = front,
                    backImgUrl = back,
                    realName = state.realName,
                    idNumber = state.idNumber,
                    expireDate = state.validity,
                    birthDate = state.birthday
                )

                // Progress returns to 0 so a later submit starts its bar from empty.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        progress = 0f,
                        message = StringResources.getString(
                            viewModel.context,
                            R.string.cert_submit_success,
                            it.currentLanguage
                        )
                    )
                }
                // Waits 500 ms after the success message is set before onSuccess runs.
                delay(500)
                onSuccess()
            }
            is Resource.ErrorResult -> {
                // Failure also resets progress. The exception's message is preferred over the
                // localized fallback.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        progress = 0f,
                        message = value.exception.message ?: StringResources.getString(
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
