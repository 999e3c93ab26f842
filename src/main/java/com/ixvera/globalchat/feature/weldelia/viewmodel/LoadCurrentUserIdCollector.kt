/*
 * Stores the signed-in user id in UI state, turning a null emission into an empty string.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LoadCurrentUserIdCollector(private val viewModel: WeldeLiaDetailViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        viewModel._uiState.update { it.copy(currentUserId = value ?: "") }
    }
}
