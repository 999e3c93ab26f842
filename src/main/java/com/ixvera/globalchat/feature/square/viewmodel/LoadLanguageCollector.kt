/*
 * Stores each emitted value as currentLanguage in the UI state, and DeletePostCollector reads it
 * to pick its localized success text.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LoadLanguageCollector(
    private val viewModel: VoiceSquareViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel._uiState.update { currentState ->
            currentState.copy(currentLanguage = value)
        }
    }

}
