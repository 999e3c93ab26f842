/*
 * Dispatches one of five small UI actions picked by caseIndex, with target and state cast to
 * whatever that case needs. Case 0 is a load-more check that returns a Boolean, and every other
 * case returns Unit.
 */
package app.weldelia.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListUiState
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailUiState

class CommentListStateActions(
    val caseIndex: Int,
    val target: Any?,
    val state: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val listState = target as LazyListState
                // An empty viewport returns false.
                val lastVisible =
                    listState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
                val total = listState.layoutInfo.totalItemsCount
                // Near-end test: with 20 items, a last visible index of 17 passes (17 < 17 is
                // false), while 16 returns false.
                if (lastVisible.index < total - 3) return false
                val state = state as State<CommentListUiState>
                // Signals a load only when none is running and more pages exist.
                return !state.value.isLoadingMore && state.value.hasMore
            }

            // Runs the callback first, then drops keyboard focus.
            1 -> {
                (target as () -> Unit)()
                (state as FocusManager).clearFocus()
            }

            // Requires post to be non-null; the !! throws otherwise.
            2 -> {
                val state = state as State<WeldeLiaDetailUiState>
                (target as (String) -> Unit)(state.value.post!!.userId)
            }

            3 -> {
                val state = state as String
                (target as (String) -> Unit)(state)
            }
            else -> {
                (target as MutableState<Boolean>).value = false
                (state as MutableIntState).intValue = 1
            }
        }
        return Unit
    }
}
