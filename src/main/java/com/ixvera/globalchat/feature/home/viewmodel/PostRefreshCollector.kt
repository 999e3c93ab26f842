/*
 * Reacts to each post refresh event by reloading the home user list with forceRefresh set,
 * ignoring the Unit value.
 */
package com.ixvera.globalchat.feature.home.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for post refresh events
 */
internal class PostRefreshCollector(
    private val viewModel: HomeTabViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.loadHomeUserList(forceRefresh = true)
    }
}
