/*
 * Shows the item at the index through showMessageItem with NoOpAction as its click handler, so the
 * click callback does nothing.
 */
package app.message.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ixvera.globalchat.feature.message.viewmodel.MessageItem

@Composable
fun SwipeableItemContent(
    scope: LazyItemScope,
    index: Int,
    items: List<MessageItem>
) {
    val item = items[index]
    val onClick = remember { NoOpAction }
    showMessageItem(message = item, onClick = onClick)
}
