/*
 * Reads stored preferences once and copies them into Compose state: the first value of flagsFlow
 * goes to intState, and flagState becomes true unless both selected Boolean preferences are true.
 */
package app.home.screen

import androidx.compose.runtime.MutableState
import app.prefs.flow.PrefSelectFlowB
import app.prefs.flow.PrefSelectFlowC
import com.ixvera.globalchat.ui.screen.HomeViewModel
import kotlinx.coroutines.flow.first

suspend fun LoadHomeStateEffect(
    model: HomeViewModel,
    intState: MutableState<Int>,
    flagState: MutableState<Boolean>
) {
    val i = model.preferencesManager.flagsFlow.first()
    intState.value = i
    val firstManager = model.preferencesManager
    val b1 = PrefSelectFlowB<Boolean>(with(firstManager) { context.dataStore }.data, 2).first()
    val secondManager = model.preferencesManager
    val b2 = PrefSelectFlowC<Boolean>(with(secondManager) { context.dataStore }.data, 2).first()
    // Example: b1 true and b2 false give b false, so flagState is set to true.
    val b = if (b1 && b2) true else false
    flagState.value = !b
}
