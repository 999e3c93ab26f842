/*
 * Turns each emission of a login request flow into view-model state. Loading sets the spinner.
 * Success passes on to waitForIMLogin with a profile flag. An error clears loading and shows the
 * exception message, or a localized fallback when the message is null.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.model.LoginResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import localization.getLocalizedString

/**
 * Keeps the view model, whose shared _uiState it writes, and the state snapshot that the request
 * was built from.
 */
internal class LoginCollector(
    private val viewModel: LoginViewModel,
    private val state: LoginUiState,
) : FlowCollector<Resource<LoginResponse>> {

    override suspend fun emit(resource: Resource<LoginResponse>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }

            is Resource.Success -> {
                Logger.i("LoginViewModel", "App login success, waiting for IM login...")
                // The profile step is requested only when infoStep is exactly 0, and a null
                // userInfo gives false.
                val needChooseSex = resource.data.userInfo?.infoStep == 0
                viewModel.waitForIMLogin(needImprove = needChooseSex)
            }

            is Resource.ErrorResult -> {
                viewModel._uiState.update { it.copy(isLoading = false) }
                viewModel.showError(
                    resource.exception.message
                        ?: viewModel.context.getLocalizedString(R.string.login_error_operation_failed, state.currentLanguage)
                )
            }
        }
    }
}
