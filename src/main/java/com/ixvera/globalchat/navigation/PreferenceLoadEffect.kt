/*
 * Launches a coroutine in the given scope that copies the manager's first flags value into state,
 * returning without waiting.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.data.local.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun PreferenceLoadEffect(
    scope: CoroutineScope,
    manager: PreferencesManager,
    state: MutableState<Int>
) {
    scope.launch {
        PreferenceValueLoader(manager, state)
    }
}
