/*
 * Invoking it asks the view model to hide the captured message by its id, so it works as a
 * no-argument callback.
 */
package app.message.ui

import com.ixvera.globalchat.feature.message.viewmodel.MessageItem
import com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel

class HideMessageAction(
    private val viewModel: MessageViewModel,
    private val item: MessageItem
) : () -> Unit {
    override fun invoke() = viewModel.hideMessage(item.id)
}
