/*
 * Copies every language type value from the flow into currentLanguage, which other collectors read
 * when picking localized error strings.
 */
package com.ixvera.globalchat.feature.home.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector for language type changes
 */
internal class LanguageTypeCollector(
    private val viewModel: HomeTabViewModel
) : FlowCollector<Int> {
    override suspend fun emit(languageType: Int) {
        viewModel._uiState.update { it.copy(currentLanguage = languageType) }
    }
}
