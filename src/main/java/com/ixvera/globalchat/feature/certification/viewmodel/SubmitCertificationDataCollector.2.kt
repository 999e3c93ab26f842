/*
 * Collects the result of submitting domestic certification data and mirrors it into
 * DomesticCertificationViewModel's shared _uiState. Loading sets the busy flag. Success caches the
 * submitted record on the view model, shows a localized success text, waits, then calls onSuccess.
 * Failure clears the busy flag and progress and shows the error text. The form state and image
 * URLs are captured at construction, so later UI edits don't change what gets cached.
 */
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
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }
            is Resource.Success -> {
                val realType = viewModel.resolveRealType(state.certificationType)
                // The first URL is cached as portrait and the second as national; a one-element
                // list gives back = "", and an empty list makes both empty.
                val front = imageUrls.getOrNull(0) ?: ""
                val back = imageUrls.getOrNull(1) ?: ""
                
                viewModel.cacheCertificationAfterSubmit(
                    auditStatus = 1,
                    certificationType = 1,
                    realType = realType,
                    portrait = front,
                    national = back,
                    realName = state.realName,
                    cardNum = state.idNumber,
                    validity = state.validity,
                    birthday = state.birthday
                )

                // The success text is placed in errorMessage, in the language read from the state
                // being updated.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        uploadProgress = 0f,
                        errorMessage = StringResources.getString(
                            viewModel.context,
                            R.string.cert_submit_success,
                            it.currentLanguage
                        )
                    )
                }
                // onSuccess runs only 500 ms after the success message is set.
                delay(500)
                onSuccess()
            }
            is Resource.ErrorResult -> {
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        uploadProgress = 0f,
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
