/*
 * Writes each emitted Boolean into isLoading inverted: true clears loading, false sets it.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * 内部Flow收集器 - 加载状态
 */
internal class LoadingCollector(private val viewModel: LoginViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._uiState.update { it.copy(isLoading = !value) }
    }
}
