package com.ixvera.globalchat.feature.message.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Stores the selected language in the UI state.
 */
internal class LoadLanguageCollector(
    private val viewModel: InteractiveMessageViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Later localized messages, such as the delete success text, read this value.
        viewModel._uiState.update { it.copy(currentLanguage = value) }
    }
}
