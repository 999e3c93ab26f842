/*
 * Supplies the blacklist rows to a lazy list. Invoking an instance with a LazyListScope reads the
 * current UI state and adds one item per blocked user, built by BlackListItemsContent. When the
 * state reports more entries, it also appends a LoadingItem bound to the view model.
 */
package app.ui.actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixvera.globalchat.data.model.BlackListUser
import com.ixvera.globalchat.feature.settings.viewmodel.BlackListUiState
import com.ixvera.globalchat.feature.settings.viewmodel.BlackListViewModel

class BlackListLazyScope(
    private val uiState: State<BlackListUiState>,
    private val onRemoveUser: (BlackListUser) -> Unit,
    private val pendingRemoval: MutableState<BlackListUser?>,
    private val showRemoveDialog: MutableState<Boolean>,
    private val viewModel: BlackListViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val blackList = uiState.value.blackList
        scope.items(
            count = blackList.size,
            itemContent = BlackListItemsContent(blackList, onRemoveUser, pendingRemoval, showRemoveDialog, uiState)
        )

        // The loading row is added only while hasMore is true, so an empty list with hasMore false
        // gives the scope no items at all.
        if (uiState.value.hasMore) {
            scope.item(content = LoadingItem(viewModel))
        }
    }
}
