/*
 * Clears the refresh_basic_info flag on the given back stack entry after the profile route has
 * reacted to it.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

internal class ProfileRefreshEffect(
    private val needRefreshState: State<Boolean>,
    private val routeConstantsBackStackEntry: NavBackStackEntry
) {
    // Resets the refresh flag once it has been observed
    suspend operator fun invoke() {
        if (needRefreshState.value) {
            // Writing false emits through the state flow, which restarts the keyed effect.
            routeConstantsBackStackEntry.savedStateHandle["refresh_basic_info"] = false
        }
    }
}
