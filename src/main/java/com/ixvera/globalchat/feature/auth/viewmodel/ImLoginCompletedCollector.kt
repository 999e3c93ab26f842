package com.ixvera.globalchat.feature.auth.viewmodel

import com.ixvera.globalchat.core.logger.Logger
import kotlinx.coroutines.flow.FlowCollector

/** Logs once the IM login state reports a completed login. */
object ImLoginCompletedCollector : FlowCollector<Boolean> {

    override suspend fun emit(loggedIn: Boolean) {
        // False values are ignored; every true emission logs, not just the first.
        if (loggedIn) { Logger.i("LoginViewModel", "IM login completed") }
    }
}
