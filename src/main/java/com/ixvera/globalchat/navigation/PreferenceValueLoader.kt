package com.ixvera.globalchat.navigation

import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.data.local.PreferencesManager
import kotlinx.coroutines.flow.first

// Reads the first stored value and writes it into the state.
suspend fun PreferenceValueLoader(
    manager: PreferencesManager,
    state: MutableState<Int>
) {
    // Only the first emission is taken, so later preference changes never reach the state.
    val flags = manager.flagsFlow.first()
    state.value = flags
}
