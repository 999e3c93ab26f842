package com.ixvera.globalchat.feature.auth.viewmodel

/** Collects the IM login state; the state flow never completes. */
suspend fun awaitImLogin(model: LoginViewModel): Nothing {
    // Never returns normally; it ends only by throwing, such as on cancellation.
    model.imManager.loggedInFlow.collect(ImLoginCompletedCollector)
}
