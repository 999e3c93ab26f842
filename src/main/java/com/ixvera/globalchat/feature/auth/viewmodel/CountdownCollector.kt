/*
 * Copies each emitted countdown value into the view model's UI state, so the UI always shows the
 * latest number.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * 内部Flow收集器 - 倒计时
 */
internal class CountdownCollector(private val viewModel: LoginViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel._uiState.update { it.copy(countdown = value) }
    }
}
