/*
 * Copies each emitted language type into the view model's UI state as currentLanguage, leaving all
 * other state fields unchanged.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LanguageTypeCollector(
    private val viewModel: EditProfileViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(languageType: Int) {
        viewModel._uiState.update { it.copy(currentLanguage = languageType) }
    }
}
