/*
 * Copies each emitted user id into currentUserId in the UI state, storing an empty string when the
 * value is null so the field never holds null.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LoadCurrentUserIdCollector(
    private val viewModel: VoiceSquareViewModel
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        viewModel._uiState.update { currentState ->
            currentState.copy(currentUserId = value ?: "")
        }
    }

}
