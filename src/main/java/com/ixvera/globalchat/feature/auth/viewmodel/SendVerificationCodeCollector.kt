/*
 * Maps each Resource from a verification-code request onto the model's UI state. Loading marks the
 * code as sending. Success clears that flag, sets the countdown to 60 and then starts it. An error
 * clears the flag and shows the exception message, or a localized fallback when there is none.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import localization.StringResources
import app.result.Resource
import com.ixvera.globalchat.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector for [sendVerificationCode]
 *
 * **Flow**: Resource<String> → update state → start countdown
 *
 * **States**:
 * - Loading → set isSendingCode = true
 * - Success → set isSendingCode = false, start countdown
 * - ErrorResult → set isSendingCode = false, show error
 */
class SendVerificationCodeCollector(
    private val model: LoginViewModel,
    private val state: LoginUiState
) : FlowCollector<Resource<String>> {

    override suspend fun emit(resource: Resource<String>) {
        when (resource) {
            is Resource.Loading -> {
                model._uiState.update { it.copy(isSendingCode = true) }
            }
            is Resource.Success -> {
                model._uiState.update {
                    it.copy(isSendingCode = false, countdown = 60)
                }
                // Called only after the state update above, so the state already holds countdown
                // 60 when the countdown begins.
                model.startCountdown()
            }
            is Resource.ErrorResult -> {
                model._uiState.update { it.copy(isSendingCode = false) }
                // The fallback text uses the language from the state passed in at construction,
                // not from the current UI state.
                model.showError(
                    resource.exception.message
                        ?: StringResources.getString(
                            model.context,
                            R.string.login_error_operation_failed,
                            state.currentLanguage
                        )
                )
            }
        }
    }
}
