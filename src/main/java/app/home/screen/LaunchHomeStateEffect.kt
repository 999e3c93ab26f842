/*
 * Starts LoadHomeStateEffect in a new child coroutine of the receiver scope and returns at once,
 * so the load is cancelled along with that scope.
 */
package app.home.screen

import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.ui.screen.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.LaunchHomeStateEffect(
    model: HomeViewModel,
    intState: MutableState<Int>,
    flagState: MutableState<Boolean>
) {
    launch {
        LoadHomeStateEffect(model, intState, flagState = flagState)
    }
}
