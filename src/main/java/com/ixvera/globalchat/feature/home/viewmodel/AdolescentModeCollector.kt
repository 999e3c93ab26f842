/*
 * Mirrors an Int mode flow into UI state: only the value 1 sets isTeenMode true, and every other
 * value sets it false.
 */
package com.ixvera.globalchat.feature.home.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector for adolescent mode changes
 */
internal class AdolescentModeCollector(
    private val viewModel: HomeTabViewModel
) : FlowCollector<Int> {
    override suspend fun emit(mode: Int) {
        viewModel._uiState.update { it.copy(isTeenMode = mode == 1) }
    }
}
