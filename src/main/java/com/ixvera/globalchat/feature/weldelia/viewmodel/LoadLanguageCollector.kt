/*
 * Copies each emitted language value into UI state, where DeletePostCollector reads it for
 * localized text.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LoadLanguageCollector(private val viewModel: WeldeLiaDetailViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel._uiState.update { it.copy(currentLanguage = value) }
    }
}
