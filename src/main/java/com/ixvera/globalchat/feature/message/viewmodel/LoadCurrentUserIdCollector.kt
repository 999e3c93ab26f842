package com.ixvera.globalchat.feature.message.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Stores the current user's id in the UI state, using an empty string when none is known.
 */
internal class LoadCurrentUserIdCollector(
    private val viewModel: InteractiveMessageViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null id is stored as an empty string, so currentUserId in state is never null.
        viewModel._uiState.update { it.copy(currentUserId = value ?: "") }
    }
}
