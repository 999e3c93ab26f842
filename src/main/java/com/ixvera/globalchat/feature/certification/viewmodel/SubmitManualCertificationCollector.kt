/*
 * Turns the stages of a manual certification submission into updates of the view model's UI state.
 * Loading sets the busy flag. Success caches the submitted identity fields, shows a localized
 * success text, waits, and then runs the callback. An error clears the busy flag and shows the
 * exception message, or a localized fallback when the message is null.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import com.ixvera.globalchat.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.result.Resource
import localization.StringResources

internal class SubmitManualCertificationCollector(
    private val viewModel: CertificationViewModel,
    private val state: CertificationUiState,
    private val onSuccess: () -> Unit,
) : FlowCollector<Resource<String>> {

    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Loading -> viewModel._uiState.update { it.copy(isLoading = true) }
            is Resource.Success -> {
                // The cached values come from the state captured when the collector was built, not
                // from the live UI state, so edits made during the request are not cached.
                viewModel.cacheCertificationAfterSubmit(
                    1,
                    0,
                    viewModel.resolveRealType(state.certificationType),
                    "",
                    "",
                    state.realName,
                    state.idNumber,
                    state.validity,
                    state.birthday
                )
                // The success text goes into errorMessage, so success and failure share one
                // message field.
                viewModel._uiState.update { current ->
                    current.copy(
                        isLoading = false,
                        errorMessage = StringResources.getString(
                            viewModel.context,
                            R.string.cert_submit_success,
                            current.currentLanguage
                        )
                    )
                }
                // The 500 ms pause leaves the success message visible before onSuccess runs. Only
                // the Success branch ever invokes the callback.
                delay(500)
                onSuccess()
            }
            is Resource.ErrorResult -> viewModel._uiState.update { current ->
                current.copy(
                    isLoading = false,
                    errorMessage = value.exception.message ?: StringResources.getString(
                        viewModel.context,
                        R.string.cert_submit_failed,
                        current.currentLanguage
                    )
                )
            }
        }
    }
}
