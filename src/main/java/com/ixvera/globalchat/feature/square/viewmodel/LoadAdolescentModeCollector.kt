/*
 * Maps each emitted value to the isTeenMode flag in the UI state: only 1 turns it on, so 0, 2 or
 * -1 all give false.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LoadAdolescentModeCollector(
    private val viewModel: VoiceSquareViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel._uiState.update { currentState ->
            currentState.copy(isTeenMode = value == 1)
        }
    }

}
