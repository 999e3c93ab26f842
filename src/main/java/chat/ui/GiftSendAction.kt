/*
 * Sends a gift chosen in a dialog by passing the gift, the quantity and the current UI language to
 * the view model. It then closes the dialog and resets the quantity counter to 1.
 */
package chat.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.feature.chat.viewmodel.ChatUiState
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel

class GiftSendAction(
    val viewModel: ChatViewModel,
    val uiState: State<ChatUiState>,
    val dialogState: MutableState<Boolean>,
    val countState: MutableIntState,
) : (Gift, Int) -> Unit {
    override fun invoke(gift: Gift, quantity: Int) {
        viewModel.sendGiftMessage(gift, quantity, uiState.value.currentLanguage)
        dialogState.value = false
        countState.intValue = 1
    }
}
