package com.ixvera.globalchat.feature.home.viewmodel

import localization.StringResources
import app.result.Resource
import com.ixvera.globalchat.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector for revoke action result
 */
internal class RevokeActionCollector(
    private val viewModel: HomeTabViewModel
) : FlowCollector<Resource<String>> {
    /**
     * Collects the result of the opposite request sent to undo a like or dislike.
     */
    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Success -> {
                // Clear revoke state on success
                viewModel._uiState.update { state ->
                    state.copy(
                        lastUserId = null
                    )
                }
            }
            is Resource.ErrorResult -> {
                // On failure lastUserId stays set. The message uses the exception text, or the
                // localized revoke-failed string when it is null.
                viewModel._uiState.update { state ->
                    state.copy(
                        errorMessage = result.exception.message
                            ?: StringResources.getLocalizedString(viewModel.context, R.string.home_error_revoke_failed, state.currentLanguage)
                    )
                }
            }
            is Resource.Loading -> {
                // Nothing to do while loading
            }
        }
    }
}
