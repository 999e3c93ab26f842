/*
 * Builds click handlers for chat and panel UI. Each function captures its arguments and returns a
 * () -> Unit, so the view model call or state change runs on click, not when the handler is built.
 * Recall and delete call the view model first and then clear the selected message. The panel
 * toggle hides the keyboard only when opening, and the offset reset animates both axes back to
 * zero in one coroutine.
 */
package app.wallet.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import chat.ui.readBooleanState
import chat.ui.writeBooleanState
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ChatClickActions {
    fun <T> onConfirmRecall(
        chatViewModel: ChatViewModel,
        messageId: String,
        selectedMessage: MutableState<T?>
    ): () -> Unit = {
        chatViewModel.recallMessage(messageId)
        selectedMessage.value = null
    }

    fun <T> onConfirmDelete(
        chatViewModel: ChatViewModel,
        messageId: String,
        selectedMessage: MutableState<T?>
    ): () -> Unit = {
        chatViewModel.deleteMessage(messageId)
        selectedMessage.value = null
    }

    /**
     * Closes the menu and then reports selectedIndex as read at click time, not the value it held
     * when this handler was built.
     */
    fun expandedAndDismiss(
        expanded: MutableState<Boolean>,
        selectedIndex: MutableState<Int>,
        onSelect: (Int) -> Unit
    ): () -> Unit = {
        expanded.value = false
        onSelect(selectedIndex.value)
    }

    // Hides the keyboard and drops focus before the panel opens, then flips its visibility
    fun togglePanel(
        panelVisible: MutableState<Boolean>,
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager
    ): () -> Unit = {
        if (!readBooleanState(panelVisible)) {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
        writeBooleanState(panelVisible, !readBooleanState(panelVisible))
    }

    fun resetOffsets(
        scope: CoroutineScope,
        offsetX: Animatable<Float, AnimationVector1D>,
        offsetY: Animatable<Float, AnimationVector1D>
    ): () -> Unit = {
        scope.launch {
            // animateTo suspends until it finishes, so the two axes move one after the other: Y
            // starts returning only once X has reached 0.
            offsetX.animateTo(0f)
            offsetY.animateTo(0f)
        }
    }
}
