/*
 * Refreshes through the view model only while the trigger state reads true, and then invokes the
 * callback.
 */
package app.weldelia.ui

import androidx.compose.runtime.State
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel
import kotlinx.coroutines.CoroutineScope

class RefreshEffect(
    private val viewModel: WeldeLiaViewModel,
    private val onRefreshed: () -> Unit,
    private val refreshTrigger: State<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When the trigger is false, the effect does nothing.
        if (refreshTrigger.value) {
            viewModel.refresh()
            onRefreshed()
        }
    }
}
