/*
 * Invoking it asks the view model to delete the captured message by its id, so it works as a
 * no-argument callback.
 */
package app.message.ui

import com.ixvera.globalchat.feature.message.viewmodel.MessageItem
import com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel

class DeleteMessageAction(
    private val viewModel: MessageViewModel,
    private val item: MessageItem
) : () -> Unit {
    override fun invoke() = viewModel.deleteMessage(item.id)
}
