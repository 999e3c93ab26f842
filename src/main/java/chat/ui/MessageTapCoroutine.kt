/*
 * Attaches tap handling to one chat message. A long press goes to a callback built from the view,
 * the item and the message's offset and size states. A plain tap goes to a handler that receives
 * both the type-specific and the default click callbacks.
 */
package chat.ui

import android.view.View
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.ixvera.globalchat.feature.chat.viewmodel.ChatMessageItem

private suspend fun PointerInputScope.MessageTapCoroutine(view: View, onMenuPosition: (ChatMessageItem, IntOffset) -> Unit, item: ChatMessageItem, offsetState: MutableState<IntOffset>, sizeState: MutableState<IntSize>, onTypeClick: (ChatMessageItem) -> Unit, onDefaultClick: (ChatMessageItem) -> Unit) {
        // detectTapGestures keeps handling gestures in a loop until the pointer input is
        // cancelled.
        detectTapGestures(onLongPress = LongPressOffsetCallback(view, onMenuPosition, item, offsetState, sizeState), onTap = MessageTypeClickHandler(item, onTypeClick, onDefaultClick))
    }
