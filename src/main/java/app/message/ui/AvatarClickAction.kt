/*
 * Calls the avatar callback with the item's user id, name and avatar, but only when enabled;
 * otherwise it returns Unit.
 */
package app.message.ui

import com.ixvera.globalchat.feature.message.viewmodel.MessageItem

class AvatarClickAction(
    private val enabled: Boolean,
    private val onAvatarClick: (String, String, String) -> Unit,
    private val item: MessageItem
) : () -> Unit {
    override fun invoke() =
        if (enabled) onAvatarClick(item.userId, item.userName, item.avatar) else Unit
}
