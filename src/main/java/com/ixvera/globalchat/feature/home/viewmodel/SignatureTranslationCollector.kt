/*
 * Records the result of translating one user's signature. Success stores the translated text in
 * signatureTranslations keyed by userId, replacing any earlier entry for that user. Both success
 * and error clear translatingUserId, so the in-progress marker ends either way.
 */
package com.ixvera.globalchat.feature.home.viewmodel

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector for signature translation
 */
internal class SignatureTranslationCollector(
    private val viewModel: HomeTabViewModel,
    private val userId: String
) : FlowCollector<Resource<String>> {

    override suspend fun emit(result: Resource<String>) {
        when (result) {
            is Resource.Success -> {
                viewModel._uiState.update { state ->
                    state.copy(
                        translatingUserId = null,
                        signatureTranslations = state.signatureTranslations + (userId to result.data)
                    )
                }
            }
            is Resource.ErrorResult -> {
                // The error text is the exception message, which may be null.
                viewModel._uiState.update { it.copy(errorMessage = result.exception.message, translatingUserId = null) }
            }
            is Resource.Loading -> {
                // Nothing to do while loading
            }
        }
    }
}
