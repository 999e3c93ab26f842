/*
 * Turns one like request's Resource<String> results into view model effects for the fixed userId.
 * On Success the view model's likeStatusManager records the like. On ErrorResult an errorMessage
 * is placed in UI state. Loading does nothing.
 */
package com.ixvera.globalchat.feature.home.viewmodel

import localization.StringResources
import app.result.Resource
import com.ixvera.globalchat.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector for likeUser operation
 */
internal class LikeUserCollector(
    private val viewModel: HomeTabViewModel,
    private val userId: String
) : FlowCollector<Resource<String>> {
    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Success -> {
                // Add to like list via the like status manager
                viewModel.likeStatusManager.likeUser(userId)
            }

            is Resource.ErrorResult -> {
                // The exception's own message wins. The generic operation-failed string, localized
                // with the state's currentLanguage, is used only when that message is null.
                viewModel._uiState.update { state ->
                    state.copy(
                        errorMessage = result.exception.message
                            ?: StringResources.getLocalizedString(
                                viewModel.context,
                                R.string.home_error_operation_failed,
                                state.currentLanguage
                            )
                    )
                }
            }

            is Resource.Loading -> {
                // Nothing to do while loading
            }
        }
    }
}
