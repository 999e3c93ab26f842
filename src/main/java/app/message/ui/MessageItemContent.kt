/*
 * Renders one message row by taking the item at the index, building remembered avatar, pin, hide
 * and delete handlers, and handing them to the swipeable row.
 */
package app.message.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.ixvera.globalchat.feature.message.viewmodel.MessageItem
import com.ixvera.globalchat.feature.message.viewmodel.MessageUiState
import com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel

@Composable
fun MessageItemContent(
    scope: LazyItemScope,
    index: Int,
    messages: List<MessageItem>,
    enabled: Boolean,
    onAvatarClick: (String, String, String) -> Unit,
    viewModel: MessageViewModel,
    uiState: State<MessageUiState>
) {
    val item = messages[index]
    // The handler is rebuilt only when enabled, the callback or the item changes, so
    // recompositions reuse the same handler instance.
    val onAvatarClickAction = remember(enabled, onAvatarClick, item) {
        AvatarClickAction(enabled, onAvatarClick, item)
    }
    val onPin = remember(viewModel, item) { PinMessageAction(viewModel, item) }
    val onHide = remember(viewModel, item) { HideMessageAction(viewModel, item) }
    val onDelete = remember(viewModel, item) { DeleteMessageAction(viewModel, item) }
    // Reading uiState.value during composition makes this row recompose whenever the UI state
    // changes.
    SwipeableMessageItem(
        message = item,
        onClick = onAvatarClickAction,
        onPin = onPin,
        onHide = onHide,
        onDelete = onDelete,
        currentLanguage = uiState.value.currentLanguage
    )
}
